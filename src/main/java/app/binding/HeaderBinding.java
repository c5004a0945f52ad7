/*
 * Holds twelve view references for a header rooted at a LinearLayout: three constraint-layout
 * groups, five text views, two image views and a circular avatar image. The constructor only
 * assigns them, and getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HeaderBinding implements c2.a_2 {
    public final LinearLayout root;
    public final ConstraintLayout firstGroup;
    public final AppCompatTextView firstText;
    public final AppCompatTextView secondText;
    public final ConstraintLayout secondGroup;
    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final AppCompatTextView thirdText;
    /**
     * Image view from the circleimageview library, which draws its picture clipped to a circle.
     */
    public final CircleImageView avatar;
    public final ConstraintLayout thirdGroup;
    public final AppCompatTextView fourthText;
    public final AppCompatTextView fifthText;

    /**
     * Several parameters share a type, so swapping two text, image or group arguments still
     * compiles but wires the wrong view to a field; keep the call order matched to this list.
     */
    public HeaderBinding(LinearLayout root, ConstraintLayout firstGroup, AppCompatTextView firstText,
            AppCompatTextView secondText, ConstraintLayout secondGroup, AppCompatImageView firstImage,
            AppCompatImageView secondImage, AppCompatTextView thirdText, CircleImageView avatar,
            ConstraintLayout thirdGroup, AppCompatTextView fourthText, AppCompatTextView fifthText) {
        this.root = root;
        this.firstGroup = firstGroup;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondGroup = secondGroup;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdText = thirdText;
        this.avatar = avatar;
        this.thirdGroup = thirdGroup;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
