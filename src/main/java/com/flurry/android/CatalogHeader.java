/*
 * A white horizontal header for CatalogActivity that shows the manager's catalog image, if any,
 * left-aligned at a fixed width and height.
 */
package com.flurry.android;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class CatalogHeader extends LinearLayout {
    public CatalogHeader(CatalogActivity catalogActivity, Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Without an image the layout stays empty on its white background.
        AdImage image = catalogActivity.adManager.getCatalogImage();
        if (image != null) {
            ImageView imageView = new ImageView(context);
            imageView.setId(10000);
            // decodeByteArray returns null for bytes it cannot decode, leaving the ImageView
            // blank.
            imageView.setImageBitmap(BitmapFactory.decodeByteArray(image.data, 0, image.data.length));
            // Sized from the width and height stored with the image rather than from the decoded
            // bitmap.
            Utils.setFixedSize(context, imageView, image.width, image.height);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, -3);
            // Gravity applies to the header as a whole and is set only when an image is added.
            setGravity(Gravity.LEFT);
            addView(imageView, layoutParams);
        }
    }
}
