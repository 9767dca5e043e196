// Stand-in for the obfuscated name of the Facebook request runner (com.a.a.g): the
// AsyncFacebookRunner stand-in, with a(...) = request(...).
package com.a.a;

import android.os.Bundle;

import com.facebook.android.AsyncFacebookRunner;
import com.facebook.android.Facebook;

public class g extends AsyncFacebookRunner {
    public g(Facebook facebook) {
        super(facebook);
    }

    public void a(String graphPath, Bundle parameters, String httpMethod, RequestListener listener) {
        request(graphPath, parameters, httpMethod, listener);
    }

    public void a(String graphPath, RequestListener listener) {
        request(graphPath, listener);
    }
}
