/*
 * Fills leaderboard rows with rank, nickname, score and an avatar fetched over the network.
 * getView inflates a new row on each call, colours the signed-in player's own rows differently and
 * makes only other players' rows clickable. Avatars are read from bitmapCache as raw bytes, keyed
 * by a url built from the user id. On a miss the image is cleared and the view recorded in
 * pendingViews. Unless the list is flinging, an ImageLoadTask is also submitted to the board
 * view's shared two-thread executor.
 */
package com.doodlemobile.gamecenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.doodlemobile.gamecenter.model.GameCenterPrefences;
import com.doodlemobile.gamecenter.model.LeaderScore.LeaderScore;
import com.doodlemobile.gamecenter.utils.DMUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executors;

// Referenced classes of package com.doodlemobile.gamecenter:
//            LeaderBoardsView, LeaderBoardImageHandler, LeaderScoreClickListener

final class LeaderBoardAdapter extends ArrayAdapter {
    private LayoutInflater inflater;
    
    final LeaderBoardsView leaderBoardsView;
    /**
     * Maps an avatar url to encoded image bytes, not decoded bitmaps, so every cache hit in
     * getView decodes again.
     */
    HashMap bitmapCache = new HashMap();
    /**
     * Avatar views that still wait for an image; getView adds to it and loadPendingImages walks
     * it.
     */
    HashSet pendingViews = null;
    LeaderBoardImageHandler imageLoader;
    private ImageLoadTask fetchTask;
    /**
     * Assigned only in the constructor; getView compares it with the fling state to decide whether
     * to fetch at once.
     */
    private Integer scrollState;
    private LayoutInflater itemInflater;


    /**
     * Stores the list's scroll state; during a fling avatar views are only queued in pendingViews, and
     * loadPendingImages later starts their fetches.
     */
    public LeaderBoardAdapter(LeaderBoardsView boardsView, Context context, int resource, ArrayList scores, Integer scrollState)
    {
        super(context, resource, scores);
        this.leaderBoardsView = boardsView;
        
        this.inflater = ((LayoutInflater)this.leaderBoardsView.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
 
        this.itemInflater = (LayoutInflater)leaderBoardsView.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageLoader = new LeaderBoardImageHandler(this);
        this.pendingViews = new HashSet();
        this.scrollState = scrollState;
    }

    /**
     * Does nothing unless the view's tag is a LeaderBoardImageTag with a non-null url. fetchTask keeps only
     * the most recently submitted task.
     */
    final void loadImage(ImageView imageView)
    {
        LeaderBoardImageTag imageTag = (LeaderBoardImageTag)imageView.getTag();
        if (imageTag != null) {
          String url = imageTag.url;
          if (url != null) {
        	 Log.w("sendFetchImageMessage", "sendFetchImageMessage");
            this.fetchTask = new ImageLoadTask(this, url, imageView);
            // Locking the board view means the shared executor is created once even when several
            // adapters call in; its two threads cap concurrent downloads at two.
            synchronized (this.leaderBoardsView) {
              if (this.leaderBoardsView.imageExecutor == null) {
                this.leaderBoardsView.imageExecutor = Executors.newFixedThreadPool(2);
              }
              Log.w("sendFetchImageMessage", "Running...");
              this.leaderBoardsView.imageExecutor.execute(this.fetchTask);
            }
          }
        }
      }

      // Starts loading the image of every view still waiting for one.
      static void loadPendingImages(LeaderBoardAdapter adapter)
      {
        // loadImage leaves the set untouched, so each view stays listed and a later call submits
        // it again.
        for (ImageView imageView : (HashSet<ImageView>) adapter.pendingViews) {
          adapter.loadImage(imageView);
        }
      }

      @Override
      public final View getView(int position, View convertView, ViewGroup parent) {
      	// A new row is inflated on every call and convertView is not reused, so no avatar or
      	// listener from an earlier row carries over.
      	View listItem = itemInflater.inflate(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName,"layout", "dm_leaderboard_listitem"), null);
      	LeaderScore thisscore = (LeaderScore) getItem(position);
      	
      	RelativeLayout topLayout = (RelativeLayout)listItem.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName, "id", "leaderboarder_item"));
        ImageView   headImage  = (ImageView)listItem.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName, "id", "myscore_headimage"));
        TextView nickname = (TextView)listItem.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName,"id","leaderboarder_nickname"));
        TextView score    = (TextView)listItem.findViewById(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName, "id", "leaderboarder_score"));
     
        // For example, rank 3 with nickname "ace" shows as "3. ace".
        nickname.setText(new StringBuilder().append(thisscore.mRank).append(". ").append(thisscore.mNickName).toString());
        score.setText(String.valueOf(thisscore.mScore));
         // A row is the player's own when its user id equals the stored user id or stored Facebook
         // id, or its Facebook id equals the stored Facebook id. Only other players' rows get the
         // dm_frame2 background and open that player on click.
         if (!thisscore.mUserID.equals(GameCenterPrefences.getUserID())&&!thisscore.mUserID.equals(GameCenterPrefences.getFacebookID()) &&!(thisscore.mFacebookID!=null&& thisscore.mFacebookID.equals(GameCenterPrefences.getFacebookID()))) {
        	topLayout.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName,"color", "dm_frame2"));
        	listItem.setOnClickListener(new LeaderScoreClickListener(this, thisscore));
         }
        else {
        	topLayout.setBackgroundResource(ResourceFileManager.getResourceId(DoodleMobileSettings.getInstance(leaderBoardsView.mContext).mPackageName,"color","dm_me"));
        }
     
        Bitmap scaleBtm=null;
        
           if (thisscore.hasAvatar) {
               String uri=DMUtils.getLeaderBoardUri(thisscore.mUserID);
               // The tag carries the row position and the url; loadImage reads the url back from
               // it.
               LeaderBoardImageTag leaderTag = new LeaderBoardImageTag(position,uri);
               headImage.setTag(leaderTag);
               headImage.setVisibility(ImageView.VISIBLE);
              byte[] rawimg=(byte[])bitmapCache.get(uri);
              Bitmap  cachedBitmap=null;
              if(rawimg!=null){
            	    // Cached bytes are decoded into a new Bitmap each time the row is bound.
            	    scaleBtm = BitmapFactory.decodeByteArray(rawimg, 0, rawimg.length);
            	    cachedBitmap=scaleBtm;
              }else{
               cachedBitmap=null;
              }
              
              // BitmapFactory returns null for bytes it cannot decode, so a bad entry is removed
              // here and a later fetch can store fresh bytes.
              if(cachedBitmap==null){
            	  Log.w("LeaderBoardAcitivity", "Remove url: "+uri);
            	  bitmapCache.remove(uri);
              }
              
              if (cachedBitmap == null) {
                // The image is cleared so the row shows no avatar until a fetch delivers one.
                headImage.setImageBitmap(null);
                this.pendingViews.add(headImage);
                // During a fling the view only waits in pendingViews; every other state starts the fetch
                // at once.
                if (this.scrollState.intValue() != AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
                	this.loadImage(headImage);
                }
              }
              else
              {
                headImage.setImageBitmap(cachedBitmap);
              }
              
            } else {
              // Rows without an avatar get no image and no tag, so loadImage would skip them.
              headImage.setImageBitmap(null);
        	
      }
          return listItem;
      }
}
