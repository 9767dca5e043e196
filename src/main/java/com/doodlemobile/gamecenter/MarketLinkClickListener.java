/*
 * Opens a game's market URI from its UserInfo entry in whatever activity handles ACTION_VIEW for
 * it.
 */
package com.doodlemobile.gamecenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

final class MarketLinkClickListener implements OnClickListener {
	
    private UserInfoAdapter fetcher;
    private UserInfo info;

    MarketLinkClickListener(UserInfoAdapter fetcher, UserInfo info) {
        this.fetcher = fetcher;
        this.info = info;
    }
    
    public void onClick(View v) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(info.marketuri));
            fetcher.owner.mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(fetcher.owner.mContext, "No Android Market on Your Phone", Toast.LENGTH_SHORT).show();
        }
    }
}
