/* Stand-in for the unserved library ByWebView: only the members this app calls, written for this project. */
package me.jingbin.web;

/** Page title callbacks; override what is needed. */
public abstract class OnTitleProgressCallback {
    public void onReceivedTitle(String title) {
    }
}
