/*
 * Empty class AdSettings with no members, in the ad package.
 */
package com.telrilio.ad;

public class AdSettings {
}
