package com.jalnezo.comm.widget.global.extend;

import java.io.IOException;

import okhttp3.ResponseBody;

/** A failed API call: its message is the server's error body. */
public class HandleException extends RuntimeException {
    public HandleException(ResponseBody errorBody) throws IOException {
        // string() reads the whole body and closes it. A null body gives a null message.
        super(errorBody == null ? null : errorBody.string());
    }
}
