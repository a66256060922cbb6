/*
 * Presents an AWT frame for editing the list of monitored sites and for driving an HTTPMonitor.
 * Each list row is held as the text "interval site"; loadList fills the list from the file named
 * by the WEBSITES/DATFILE setting, saveList writes the rows back one per line, and getList turns
 * the rows into a Hashtable for the monitor. REPORTING settings seed the checkboxes and text
 * fields, and several of those controls push each edit straight into the monitor. The monitor's
 * _config field is shared state: setConfigurationFile replaces it before reloading the list, so
 * the list follows the most recently chosen settings file.
 */
package com.jalrazo.util;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Hashtable;
import java.util.StringTokenizer;

class httpMonitorDialog extends java.awt.Frame 
{
    /**
     * The monitor this frame controls; its _config is read for the frame position, the settings
     * file name and DATFILE, and setConfigurationFile replaces it.
     */
    private HTTPMonitor _httpMonitor = null;

    private TextField _configurationFileEdit = null;
    
    // elements to edit a target url and it's monitor interval
    private Panel _selectedPanel = null;
    private TextField _tfSite = null;
    private TextField _tfInterval = null;
    private Panel _buttonPanel = null;
    private Button _btUpdate = null;
    private Button _btAdd = null;
    private Button _btRemove = null;
    private Button _btReload = null;
    private Button _btSave = null;
    private Button _btMonitoring = null;
    
    private Checkbox _cbxAutoMonitor = null;
    private Checkbox _cbxLogEntirePage = null;
    private Checkbox _cbxAutoLog = null;
    private TextField _tfAutoLogInterval = null;
    
    private Panel _optionsPanel = null;
    /**
     * Each row is the interval and the site joined by one space; rows that do not split into
     * exactly two space-separated tokens are skipped by loading, selection and getList.
     */
    private java.awt.List _listWebSites = null;
    
    private Panel _reportPanel = null;
    private Panel _reportPanel2 = null;
    private Panel _clusterPanel = null;
    private Button _btReport = null;
    private TextField _tfReportFile = null;
    private TextField _tfReportDirectory = null;
    
    private static final String _TITLE = "Sample Company - HTTPMonitor";
    
    httpMonitorDialog(HTTPMonitor httpMonitor)
    {
		super();
		
		_httpMonitor = httpMonitor;
		
		// initialize ends in setConfigurationFile, which already loads the list; loadList clears
		// the list first, so this second load replaces the rows rather than duplicating them.
		initialize();
		
		loadList();
    }

    private void initialize()
    {
        // Goes through the override below, so an empty argument yields the bare base title.
        setTitle("");
    	setBackground(SystemColor.control);
        setSize(800,500);
        // set the location from the config file
        try
        {
            // A missing or non-numeric FRAMEX or FRAMEY value throws inside parseInt and lands in
            // the catch, leaving the frame where AWT puts it by default.
            setLocation(
                Integer.parseInt(_httpMonitor._config.getValue("Monitor", "FRAMEX")),
                Integer.parseInt(_httpMonitor._config.getValue("Monitor", "FRAMEY"))
                    );
        }
        catch(Throwable t)
        {
            // ignore any problems here, the default location is used
        }
        
        // Two equal rows: the top holds the settings, the edit fields and the buttons, and the
        // bottom holds the site list.
        setLayout(new GridLayout(2,1));

        add(buildTop());
        add(buildListPanel());

        // No WindowListener is registered, so window events must be enabled here for processEvent
        // to see WINDOW_CLOSING.
        enableEvents(java.awt.AWTEvent.WINDOW_EVENT_MASK);
        super.setVisible(true);

        // Must run after both panels are built, because it writes into _cbxAutoLog, _tfReportFile
        // and the other controls, which are still null before buildTop.
        setConfigurationFile(_httpMonitor._config);
    }

    /**
     * setState fires no item event, so the monitor gets the AUTOLOG flag once the checkbox holds
     * it. The YES flags are matched ignoring case, so "yes" and "Yes" also count.
     */
    public void setConfigurationFile(Config settings)
    {
        _httpMonitor.setAutoLogInterval(settings.getValue("REPORTING", "AUTOLOGINTERVAL"));
        _httpMonitor.setAutoLogDirectory(settings.getValue("REPORTING", "AutoLogDirectory"));
        _cbxAutoLog.setState(settings.getValue("REPORTING", "AUTOLOG").toUpperCase().equals("YES"));
        _httpMonitor.setAutoLog((_cbxAutoLog.getState()));
        _tfAutoLogInterval.setText(settings.getValue("REPORTING", "AUTOLOGINTERVAL"));
        _cbxLogEntirePage.setState(settings.getValue("REPORTING", "EntirePage").toUpperCase().equals("YES"));
        _tfReportFile.setText(settings.getValue("REPORTING", "REPORTFILE"));
        // The report directory field shows the same AutoLogDirectory value sent to the monitor
        // above, so both start out in step.
        _tfReportDirectory.setText(settings.getValue("REPORTING", "AutoLogDirectory"));
        _cbxAutoMonitor.setState(settings.getValue("REPORTING", "AUTOSTART").toUpperCase().equals("YES"));
        
        // Stored after the controls are filled so that the loadList call below reads DATFILE from
        // the new settings rather than the old ones.
        _httpMonitor._config = settings;
        loadList();
    }
    
    private Panel buildTop()
    {
        Panel panel = new Panel();
        panel.add(buildConfigFilePanel());
        panel.add(buildClusterPanel());
        panel.add(buildEditPanel());
        panel.add(buildButtonPanel());
        return panel;
    }

    private Panel buildConfigFilePanel()
    {
        Panel panel = new Panel();
        panel.add(new Label("Configuration:"));
        // Starts with the name of the settings file loaded at startup; openSettings updates it
        // only after a new file loads.
        _configurationFileEdit = new TextField(_httpMonitor._config.fileName(),50);
        panel.add(_configurationFileEdit);
        Button open = new Button("Choose File");
        open.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                openSettings();
            }
        });
        panel.add(open);
        return(panel);
    }

    private void openSettings()
    {
        // FileDialog is modal, so setVisible blocks until the user picks a file or cancels.
        FileDialog fd = new FileDialog(this);
        fd.setVisible(true);
        // Cancel leaves no file chosen, and the current settings stay.
        if(fd.getFile() == null)
            return;

        try
        {
            // The chosen directory and file name are joined directly into one path for Config.
            String fullName = fd.getDirectory() + fd.getFile();
            // If Config throws IOException, the field text and the current settings both stay as
            // they were.
            setConfigurationFile(new Config(fullName));
            _configurationFileEdit.setText(fullName);
        }
        catch(IOException e)
        {
            e.printStackTrace();
        }
    }

    private Panel buildListPanel() 
    {
        Panel listPanel = new Panel();
        listPanel.setLayout(new GridLayout(1,1));

        // Twenty visible rows with single selection, so getSelectedIndex names the one row that
        // Update and Remove act on.
        _listWebSites = new java.awt.List(20);
        _listWebSites.setMultipleMode(false);
        _listWebSites.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                listWebSites_itemStateChanged(e);
            }
        }
        );

        listPanel.add(_listWebSites);

        return listPanel;
    }

    private Panel buildButtonPanel() 
    {
        _buttonPanel = new Panel(new FlowLayout());

        // add the Update button
        _btUpdate = new Button("Update");
        _btUpdate.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btUpdate_actionPerformed(e);
            }
        }
        );
        // Update, Add and Remove start disabled; a list selection or toggleAddUpdate enables them
        // once the edit fields hold a usable entry.
        _btUpdate.setEnabled(false);
        _buttonPanel.add(_btUpdate);

        // add the Add button
        _btAdd = new Button("Add");
        _btAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btAdd_actionPerformed(e);
            }
        }
        );
        _btAdd.setEnabled(false);
        _buttonPanel.add(_btAdd);

        // add the Remove button
        _btRemove = new Button("Remove");
        _btRemove.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btRemove_actionPerformed(e);
            }
        }
        );
        _btRemove.setEnabled(false);
        _buttonPanel.add(_btRemove);

        // add the "Reload from dat file" button
        _btReload = new Button("Reload");
        _btReload.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btReload_actionPerformed(e);
            }
        }
        );
        _btReload.setEnabled(true);
        _buttonPanel.add(_btReload);

        // add the "Save to dat file" button
        _btSave = new Button("Save");
        _btSave.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btSave_actionPerformed(e);
            }
        }
        );
        _btSave.setEnabled(true);
        _buttonPanel.add(_btSave);

        // begin monitoring button
        _btMonitoring = new Button("Begin Monitoring");
        _btMonitoring.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btMonitoring_actionPerformed(e);
            }
        }
        );
        // The label text doubles as the monitoring state: btMonitoring_actionPerformed compares it
        // to decide whether to start or stop.
        _buttonPanel.add(_btMonitoring);
        
        // report Button
        _btReport = new Button("Write Report");
        _btReport.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btReport_actionPerformed(e);
            }
        }
        );
        // Starts enabled; tfReportFile_textValueChanged disables it whenever the report file text
        // is blank.
        _buttonPanel.add(_btReport);

        return _buttonPanel;
    }

    private Panel buildClusterPanel()
    {
        // Three stacked rows: the option checkboxes, the report file name and the report
        // directory.
        _clusterPanel = new Panel(new GridLayout(3,1));
        _optionsPanel = new Panel(new FlowLayout());
        
        // auto montoring checkbox
        _cbxAutoMonitor = new Checkbox("Auto Start Monitoring");
        _cbxAutoMonitor.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cbxAutoMonitor_itemStateChanged(e);
            }
        }
        );
        _optionsPanel.add(_cbxAutoMonitor);

        // auto logging checkbox
        _cbxAutoLog = new Checkbox("Auto Log");
        _cbxAutoLog.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cbxAutoLog_itemStateChanged(e);
            }
        }
        );
        _optionsPanel.add(_cbxAutoLog);
        
        // auto logging interval
        _tfAutoLogInterval = new TextField(5);
        _tfAutoLogInterval.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                tfAutoLogInterval_textValueChanged(e);
            }
        }
        );
        _optionsPanel.add(_tfAutoLogInterval);
        
        // entire page report or page text checkbox
        _cbxLogEntirePage = new Checkbox("Log Entire Page");
        _cbxLogEntirePage.addItemListener(new ItemListener()
        {
            public void itemStateChanged(ItemEvent e)
            {
                cbxLogEntirePage_itemStateChanged(e);
            }
        }
        );
        _optionsPanel.add(_cbxLogEntirePage);
        
        _clusterPanel.add(_optionsPanel);
        
        // report file name
        _reportPanel = new Panel();
        _reportPanel.add(new Label("Report File:"));
        _tfReportFile = new TextField(70);
        _tfReportFile.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                tfReportFile_textValueChanged(e);
            }
        }
        );
        _reportPanel.add(_tfReportFile);
        _clusterPanel.add(_reportPanel);
        
        // report directory
        _reportPanel2 = new Panel();
        _reportPanel2.add(new Label("Report Directory:"));
        _tfReportDirectory = new TextField(70);
        _tfReportDirectory.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                tfReportDirectory_textValueChanged(e);
            }
        }
        );
        _reportPanel2.add(_tfReportDirectory);
        _clusterPanel.add(_reportPanel2);

        return _clusterPanel;
    }
    
    private Panel buildEditPanel() 
    {
        _tfInterval = new TextField("",8);
        _tfInterval.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                tfInterval_textValueChanged(e);
            }
        }
        );
        
        _tfSite = new TextField("",70);
        _tfSite.addTextListener(new TextListener()
        {
            public void textValueChanged(TextEvent e)
            {
                tfSite_textValueChanged(e);
            }
        }
        );
        
        _selectedPanel = new Panel(new FlowLayout());

        _selectedPanel.add(new Label("Interval:"));
        _selectedPanel.add(_tfInterval);
        _selectedPanel.add(new Label("WebSite:"));
        _selectedPanel.add(_tfSite);

        return _selectedPanel;
    }

    /**
     * A null or blank argument gives the base title; otherwise the trimmed text is appended after
     * " - ", so startMonitoring's "Monitoring" shows as the base title followed by " -
     * Monitoring".
     */
    public void setTitle(String additional)
    {
        if((additional == null) || (additional.trim().length() == 0))
        {
            super.setTitle(_TITLE);
        }
        else
        {
            super.setTitle(_TITLE + " - " + additional.trim());
        }
    }
    
    private void loadList()
    {
        _listWebSites.removeAll();
        String fileData;
        
        try
        {
            BufferedReader br = new BufferedReader(new FileReader(new File(_httpMonitor._config.getValue("WEBSITES","DATFILE"))));
            while((fileData = br.readLine()) != null)
            {
                StringTokenizer sTokens = new StringTokenizer(fileData," ");
                if(sTokens.countTokens() == 2)
                {
                    _listWebSites.add(sTokens.nextToken() + " " + sTokens.nextToken());
                }
            }
            br.close();
            
        }
        catch(Throwable t)
        {
            System.out.println("loadList() caught: " + t.toString());
            t.printStackTrace();
        }
    }
    
    /**
     * Builds a table keyed by the site (second token) with the interval text (first token) as the
     * value; when two rows name the same site, the later row's interval wins. Rows with any other
     * token count are reported on the console and skipped.
     */
    Hashtable getList()
    {
        Hashtable ht = new Hashtable(10,5);
        String[] listItems = _listWebSites.getItems();
        for(int i = 0; i < listItems.length; i++)
        {
            StringTokenizer sTokens = new StringTokenizer(listItems[i]," ");
            if(sTokens.countTokens() == 2)
            {
                String time = sTokens.nextToken();
                ht.put(sTokens.nextToken(),time);
            }
            else
            {
                System.out.println("Count should have been 2, was " + String.valueOf(sTokens.countTokens()));
            }
        }
        return ht;
    }
    
    private void saveList()
    {
        try
        {
            // Overwrites DATFILE with the rows exactly as shown; each row is already "interval
            // site", so the file reads back through loadList unchanged.
            BufferedWriter br = new BufferedWriter(new FileWriter(new File(_httpMonitor._config.getValue("WEBSITES","DATFILE"))));
            String[] listItems = _listWebSites.getItems();
            for(int i = 0; i < listItems.length; i++)
            {
                br.write(listItems[i]);
                br.newLine();
            }
            br.flush();
            br.close();
        }
        catch(Throwable t)
        {
            System.out.println("saveList() caught: " + t.toString());
            t.printStackTrace();
        }
    }
    
    /**
     * A non-window event makes the cast throw, and the catch swallows it, so only WINDOW_CLOSING
     * has any effect here.
     */
    protected void processEvent(java.awt.AWTEvent event)
    {
        try
        {
			WindowEvent we = (WindowEvent) event;
			switch(we.getID())
			{
			    case WindowEvent.WINDOW_CLOSING :
					// The monitor is cleaned up before System.exit ends the whole JVM.
					_httpMonitor.cleanUp();
					System.exit(0);
					break;
			}
        }
        catch(Throwable t)
        {
            // ignore events that are not window events
        }
    }
    
    protected void listWebSites_itemStateChanged(ItemEvent event)
    {
        // pull the data from the text of the list item
        StringTokenizer sTokens = new StringTokenizer(_listWebSites.getSelectedItem()," ");
        // A row without exactly two tokens leaves the edit fields and buttons as they were.
        if(sTokens.countTokens() == 2)
        {
            _tfInterval.setText(sTokens.nextToken());
            _tfSite.setText(sTokens.nextToken());
            _btRemove.setEnabled(true);
            _btUpdate.setEnabled(true);
        }
    }

    protected void cbxAutoMonitor_itemStateChanged(ItemEvent event)
    {
        
    }

    protected void cbxLogEntirePage_itemStateChanged(ItemEvent event)
    {
        
    }

    protected void cbxAutoLog_itemStateChanged(ItemEvent event)
    {
 	    // Reads the checkbox itself rather than the event, so the monitor gets the state the
 	    // checkbox now shows.
 	    _httpMonitor.setAutoLog((_cbxAutoLog.getState()));
	}

    protected void btUpdate_actionPerformed(ActionEvent event)
    {
        // Replaces the selected row with the edit fields joined by one space; Update is enabled
        // only while a row is selected.
        _listWebSites.replaceItem(_tfInterval.getText() + " " +_tfSite.getText(),
		        	 				_listWebSites.getSelectedIndex());
    }

    protected void btAdd_actionPerformed(ActionEvent event)
    {
        _listWebSites.add(_tfInterval.getText() + " " +_tfSite.getText());
        // The fields are emptied after the row is added, which also disables Add again through
        // toggleAddUpdate.
        clearEdits();
    }
    
    protected void btRemove_actionPerformed(ActionEvent event)
    {
        // clearEdits runs before the removal, while the row is still selected, so toggleAddUpdate
        // judges Update against that selection.
        clearEdits();
        _listWebSites.remove(_listWebSites.getSelectedIndex());
        // Remove stays enabled only if a row is still selected after the removal.
        _btRemove.setEnabled((_listWebSites.getSelectedIndex() >= 0));
    }
    
    protected void btReload_actionPerformed(ActionEvent event)
    {
        loadList();
    }
    
    protected void btSave_actionPerformed(ActionEvent event)
    {
        saveList();
    }

    protected void btMonitoring_actionPerformed(ActionEvent event)
    {
        // Compared ignoring case: the label "Begin Monitoring" starts monitoring, and any other
        // label stops it and restores that label.
        if(_btMonitoring.getLabel().toUpperCase().equals("BEGIN MONITORING"))
        {
            startMonitoring();
        }
        else
        {
            _httpMonitor.stopMonitoring();
            _btMonitoring.setLabel("Begin Monitoring");
            setTitle("");
        }
    }
    
    /**
     * The label and title change only after the monitor starts without an exception, so a failed
     * start leaves the button reading "Begin Monitoring" for another try.
     */
    void startMonitoring()
    {
        try
        {
            _httpMonitor.startMonitoring();
			_btMonitoring.setLabel("Stop Monitoring");
            setTitle("Monitoring");
   		}
   		catch(Exception e)
   		{
   			System.out.println("httpDialog caught exception: " + e.toString());
            e.printStackTrace();
   		}
    }
    
    protected void tfAutoLogInterval_textValueChanged(TextEvent e)
    {
        try
        {
            // If the monitor rejects the trimmed text with NumberFormatException, the field is
            // reset to "0".
            _httpMonitor.setAutoLogInterval(_tfAutoLogInterval.getText().trim());
        }
        catch(NumberFormatException eNFE)
        {
            _tfAutoLogInterval.setText("0");
        }
    }
    
    protected void tfInterval_textValueChanged(TextEvent e)
    {
        toggleAddUpdate();
    }
    
    protected void tfSite_textValueChanged(TextEvent e)
    {
        toggleAddUpdate();
    }

    protected void btReport_actionPerformed(ActionEvent event)
    {
        // The path is directory, separator and file name, so "logs" and "out.txt" give
        // "logs/out.txt" on a system whose separator is "/"; the checkbox picks whether whole
        // pages go into the report.
        _httpMonitor.writeReport(_tfReportDirectory.getText() + File.separator + _tfReportFile.getText(),
                                    _cbxLogEntirePage.getState(),true);
    }
    
    protected void tfReportFile_textValueChanged(TextEvent e)
    {
        if(_tfReportFile.getText().trim().length() > 0)
        {
            _btReport.setEnabled(true);
        }
        else
        {
            _btReport.setEnabled(false);
        }
    }
    
    protected void tfReportDirectory_textValueChanged(TextEvent e)
    {
        // Each edit of the directory field is passed, trimmed, to the monitor as its auto-log
        // directory.
        _httpMonitor.setAutoLogDirectory(_tfReportDirectory.getText().trim());
    }
    
    long getAutoLogInterval()
    {
        // Parses the untrimmed field text, so text with spaces or non-digits throws
        // NumberFormatException to the caller.
        return new Long(_tfAutoLogInterval.getText()).longValue();
    }
    
    boolean getAutoLog()
    {
        return _cbxAutoLog.getState();
    }
    
    String getReportName()
    {
        return _tfReportFile.getText().trim();    
    }
    
    boolean getLogEntirePage()
    {
        return _cbxLogEntirePage.getState();
    }
    
    
    private void clearEdits()
    {
        _tfInterval.setText("");
        _tfSite.setText("");
        toggleAddUpdate();
    }
    
    private void toggleAddUpdate()
    {
        try
        {
            boolean setting = ((_tfInterval.getText().length() > 0) &&
			        	      (Integer.parseInt(_tfInterval.getText()) > 0) &&
							  (_tfSite.getText().length() > 0));
			
			_btAdd.setEnabled(setting);
			
            if(_listWebSites.getSelectedIndex() >= 0)
            {
                _btUpdate.setEnabled(setting);
            }
            else
            {
                _btUpdate.setEnabled(false);
            }
        }
        catch(Throwable t)
        {
            _btAdd.setEnabled(false);
            _btUpdate.setEnabled(false);
        }
    }
}
