/*
 * Integer codes that Client.connect returns and also records in the ConnectAPI it ran.
 */
package com.doodlemobile.gamecenter.api;

/**
 * Result codes of a server call. SUCCESS is also the "code" of a successful reply.
 */
public class APICode {
	public static final int SUCCESS = 200;
	public static final int ERROR = -1;
	public static final int NETWORK_UNREACHABLE = -2;
}
