/* Stand-in for the unserved library MNImageBrowser: only the members this app calls, written for this project. */
package com.maning.imagebrowserlibrary.model;

/** The browser's options; this stand-in has only the default kind of each. */
public class ImageBrowserConfig {
    public enum TransformType { Transform_Default }

    public enum IndicatorType { Indicator_Number }

    public enum ScreenOrientationType { Screenorientation_Default }
}
