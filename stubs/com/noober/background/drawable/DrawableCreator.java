// Stand-in for the noober BackgroundLibrary's DrawableCreator (com.noober.background), written for this project:
// builds a plain GradientDrawable from the few settings the project's callers give.
package com.noober.background.drawable;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private float cornersRadius;
        private int solidColor = Color.TRANSPARENT;
        private float strokeWidth;

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            return this;
        }

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(cornersRadius);
            drawable.setColor(solidColor);
            if (strokeWidth > 0) {
                // No caller sets a stroke colour, so the stroke keeps the unset (transparent) one.
                drawable.setStroke((int) strokeWidth, Color.TRANSPARENT);
            }
            return drawable;
        }
    }
}
