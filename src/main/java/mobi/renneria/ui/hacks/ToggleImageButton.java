/*
 * Image button that acts as a Checkable by keeping its checked flag in the view's selected state.
 * isChecked reads isSelected, setChecked writes setSelected and then notifies the optional
 * listener, and performClick toggles the flag. The flag can be preset from XML through the checked
 * attribute of the ToggleImageButton styleable. onCreateDrawableState adds state_checked so
 * state-list drawables can react to the flag.
 */
package mobi.renneria.ui.hacks;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.ImageButton;

import mobi.renneria.R;

public class ToggleImageButton
extends ImageButton
implements Checkable {
    private static final int[] CHECKED_STATE_SET = new int[]{android.R.attr.state_checked};
    private OnCheckedChangeListener checkedChangeListener;

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Applies the XML checked attribute; the listener field is still null at this point, so no
        // callback fires during construction.
        this.setChecked(attributeSet);
    }

    public ToggleImageButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.setChecked(attributeSet);
    }

    private void setChecked(AttributeSet attributeSet) {
        // A missing attribute defaults to unchecked, and the TypedArray is recycled right after
        // the read, as the platform requires.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.ToggleImageButton);
        this.setChecked(typedArray.getBoolean(R.styleable.ToggleImageButton_checked, false));
        typedArray.recycle();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return this.checkedChangeListener;
    }

    @Override
    public boolean isChecked() {
        return this.isSelected();
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so mergeDrawableStates has room to add state_checked to the base
        // states without overflowing the array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (this.isChecked()) {
            ToggleImageButton.mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    @Override
    public boolean performClick() {
        // The flag is toggled before super.performClick, so any OnClickListener it triggers
        // already sees the new checked value.
        this.toggle();
        return super.performClick();
    }

    @Override
    public void refreshDrawableState() {
        super.refreshDrawableState();
    }

    @Override
    public void setChecked(boolean checked) {
        // setSelected also drives the drawable refresh that re-runs onCreateDrawableState, so the
        // checked visuals follow this call.
        this.setSelected(checked);
        // The listener fires on every call, even when the value is unchanged; calling
        // setChecked(true) twice notifies twice.
        if (this.checkedChangeListener != null) {
            this.checkedChangeListener.onCheckedChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.checkedChangeListener = onCheckedChangeListener;
    }

    @Override
    public void toggle() {
        // Flips whatever isSelected currently reports, so an external setSelected call also
        // changes the toggle result.
        this.setChecked(!this.isChecked());
    }

    public static interface OnCheckedChangeListener {
        public void onCheckedChanged(ToggleImageButton button, boolean checked);
    }

}
