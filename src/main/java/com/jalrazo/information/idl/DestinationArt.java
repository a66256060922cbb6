/*
 * Carries the advertising and image settings of one destination across CORBA. Each kind of ad has
 * a string indicator field and a path field, and the slide show also has a teaser.
 */
package com.jalrazo.information.idl;

/** IDL struct DestinationArt: the art and ad paths of a destination. */
public final class DestinationArt implements org.omg.CORBA.portable.IDLEntity
{
    public String dynamicAd_ind;
    public String printAd_ind;
    public String oaAd_ind;
    public String menuAd_ind;
    public String partnerImagePath_ind;
    public String dynamicAd_html_path;
    public String printAd_html_path;
    public String oaAd_html_path;
    public String menuAd_html_path;
    public String logo_image_path;
    public String thumbnail_image_path;
    public String thumbnail_text_html_path;
    public String partnerImagePath;
    public String slideShowAd_ind;
    public String slideShow_html_path;
    public String slideShow_teaser;
    public String dataSource;
    /**
     * Matches the destId of the DestinationBasic that holds this record.
     */
    public int destId;

    public DestinationArt()
    {
    }
}
