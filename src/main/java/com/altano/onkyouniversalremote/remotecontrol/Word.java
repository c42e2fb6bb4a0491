package com.altano.onkyouniversalremote.remotecontrol;

/**
 * A list entry holding display text, an optional drawable resource id and an optional class to
 * associate with the entry.
 */
public class Word {
    /**String to store the text to be shown in the view*/
    private String mText;
    /**ID for the image to be used in this word. By Default no image is provided*/
    private int mImageResourceId = No_Image_Provided;
    /**Value used to store whether there is an image provided or not*/
    private static final int No_Image_Provided = -1;
    /**
     * Stays null when the text-only constructor is used.
     */
    private Class mClassName;

    /**Constructor of the Word class to create object with the text to be displayed*/
    public Word(String defaultTranslation, int image,Class className)
    {
        mText = defaultTranslation;
        mImageResourceId = image;
        mClassName = className;
    }

    /**
     * The image id keeps its default of -1 here, so hasImage() returns false.
     */
    public Word(String defaultTranslation,Class className)
    {
        mText = defaultTranslation;
        mClassName = className;
    }

    /**
     * No image and no class: hasImage() is false and retrieveClassName() returns null.
     */
    public Word(String defaultTranslation){
        mText = defaultTranslation;
    }

    /**Function to return the image id to set the image,if any*/
    int getImageResourceId()
    {
        return mImageResourceId;
    }

    /**function to return the text to be displayed*/
    public String getmText() {
        return mText;
    }

    /**function to check whether a particular Word object has an image associated with it or not*/
    boolean hasImage()
    {
        // -1 is the marker for "no image"; any other value, including 0, counts as an image.
        return (mImageResourceId != No_Image_Provided);
    }
    /** Function to return the class associated with the Word object ,if any*/
    public Class retrieveClassName(){
        return mClassName;
    }
}
