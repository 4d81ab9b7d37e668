/*
 * Generic callback taking either a result or an error, plus a context.
 */
package com.app.take5app.view.view_interface;

import android.content.Context;

public interface ResponseCallback {

    <T> void success(T data,Context context);
    void failure(Throwable t,Context context);
}
