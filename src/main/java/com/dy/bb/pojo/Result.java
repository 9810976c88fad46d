package com.dy.bb.pojo;

/**
 * Envelope of the backend's answers: a status code and the payload as JSON text, which callers
 * parse again.
 */
public class Result {
    private int code;
    private String data;

    public int getCode() { return code; }
    public String getData() { return data; }

    public boolean isSuccess() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "Result{code=" + code + ", data=" + data + "}";
    }
}
