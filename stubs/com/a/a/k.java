// Stand-in for the obfuscated name of the Facebook session object (com.a.a.k): the Facebook
// stand-in, with a() = isSessionValid() and b() = getAccessToken().
package com.a.a;

import com.facebook.android.Facebook;

public class k extends Facebook {
    public k(String appId) {
        super(appId);
    }

    public boolean a() {
        return isSessionValid();
    }

    public String b() {
        return getAccessToken();
    }
}
