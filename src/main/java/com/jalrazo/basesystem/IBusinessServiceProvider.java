package com.jalrazo.basesystem;

import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.information.idl.InformationSearch;

/**
 * The business servers a web component reads from.
 */
public interface IBusinessServiceProvider
{
    InformationSearch getInformation();

    ContentManagerInterface getContentManager();
}
