/* Stand-in for the unserved library MPAndroidChart: only the members this app calls, written for this project. */
package com.github.mikephil.charting.components;

/** The chart's description label; this stand-in gives it no text, so only its switch exists. */
public class Description extends ComponentBase {
}
