// Stand-in for the adwo ad SDK's full-screen ad (com.adwo.adsdk.FSAd); this stand-in never has one.
package com.adwo.adsdk;

import java.io.Serializable;

public class FSAd implements Serializable {
    private static final long serialVersionUID = 1L;
}
