/* Stand-in for the unserved QQ open SDK: only the members this app calls, written for this project. */
package com.tencent.tauth;

/** A sign-in failure; the stand-in sign-in never fails, and the app reads no field of it. */
public class UiError {
}
