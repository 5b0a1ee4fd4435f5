package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The views of an intro page (welcome, sign-up), one binding shape for both: the page looks its
 * nine views up in its layout and passes them in the layout's id order. first is the first view
 * and second the last; third to ninth are the second to eighth.
 */
public class IntroPageBinding implements ViewBinding {
    public final View root;
    public final View first;
    public final View second;
    public final View third;
    public final View fourth;
    public final View fifth;
    public final View sixth;
    public final View seventh;
    public final View eighth;
    public final View ninth;

    public IntroPageBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8, View v9) {
        this.root = root;
        this.first = v1;
        this.third = v2;
        this.fourth = v3;
        this.fifth = v4;
        this.sixth = v5;
        this.seventh = v6;
        this.eighth = v7;
        this.ninth = v8;
        this.second = v9;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
