package com.dy.bb.pojo.auth;

/**
 * Link data attached to an authenticity search result; control.dataUrl is the result page.
 */
public class AuthUrlBean {
    private Control control;

    public Control getControl() { return control; }

    public static class Control {
        private String dataUrl;

        public String getDataUrl() { return dataUrl; }
    }
}
