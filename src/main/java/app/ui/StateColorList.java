/*
 * Turns per-state colors into an Android ColorStateList. A field left at 0 counts as unset and
 * adds no entry. Entries follow a fixed priority order and end with a wildcard, because
 * ColorStateList uses the first state set that matches.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.util.StateSet;

/**
  @brief 多状态颜色集
  @details 用于设定文本/颜色的不同状态颜色
 */
public class StateColorList {
	/** Active (activated=true) */
	public int colorActivated;
	/** Disabled (enabled=false) */
	public int colorDisabled;
	/** Drag can accept (drag_can_accept=true) */
	public int colorDragAccept;
	/** Drag hovered (drag_hovered=true) */
	public int colorDragHovered;
	/** Focused (focused=true) */
	public int colorFocused;
	/** Hovered (hovered=true) */
	public int colorHovered;
	/** Normal  */
	public int colorNormal;
	/** Pressed (pressed=true) */
	public int colorPressed;
	/** Selected (selected=true) */
	public int colorSelected;
	/** Window focused (window_focused=true) */
	public int colorWindowFocused;

	/* Creates an Android {@link ColorStateList}
	  @return null if no normal color is set */
	public ColorStateList toColorStateList() {
		// A zero normal color yields null even when other states are set, since the wildcard
		// fallback needs it.
		if(this.colorNormal == 0) {
			return null;
		}

		//  属性集/ State Set (fixed capacity, trimmed below)
		final int[][] attrSets = new int[20][];
		// At most nine optional entries plus the wildcard are written, so 20 slots cannot
		// overflow.
		final int[] attrColors = new int[20];

		// Index of the last written entry; each branch increments it before writing.
		int nColorIdx = -1;
		if(this.colorDisabled != 0) {
            ++nColorIdx;
			// A negated attribute matches while that state is false, so this entry applies when
			// the view is disabled; being first, it beats pressed or focused.
			attrSets[nColorIdx] = new int[] {-android.R.attr.state_enabled};
			attrColors[nColorIdx] = this.colorDisabled;
		}
		if(this.colorPressed != 0) {
            ++nColorIdx;
			// Pressed, drag and hover colors also require window focus, so they stop showing once
			// the window loses it.
			attrSets[nColorIdx] = new int[] {android.R.attr.state_pressed, android.R.attr.state_window_focused};
			attrColors[nColorIdx] = this.colorPressed;
		}
		if (this.colorDragAccept != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_drag_can_accept, android.R.attr.state_window_focused};
			attrColors[nColorIdx] = this.colorDragAccept;
		}
		if (this.colorDragHovered != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_drag_hovered, android.R.attr.state_window_focused};
			attrColors[nColorIdx] = this.colorDragHovered;
		}
		if (this.colorHovered != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_hovered, android.R.attr.state_window_focused};
			attrColors[nColorIdx] = this.colorHovered;
		}
		if (this.colorSelected != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_selected};
			attrColors[nColorIdx] = this.colorSelected;
		}
		if(this.colorFocused != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_focused};
			attrColors[nColorIdx] = this.colorFocused;
		}
		if(this.colorActivated != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_activated};
			attrColors[nColorIdx] = this.colorActivated;
		}
		if(this.colorWindowFocused != 0) {
            ++nColorIdx;
			attrSets[nColorIdx] = new int[] {android.R.attr.state_window_focused};
			attrColors[nColorIdx] = this.colorWindowFocused;
		}
		// The wildcard matches any state and must come last, or later entries could never match.
		++nColorIdx;
		attrSets[nColorIdx] = StateSet.WILD_CARD;
		attrColors[nColorIdx] = this.colorNormal;

		//  去掉多余项目
        final int[][] attrSets2 = new int[nColorIdx + 1][];
        // Trim to the written count; with only disabled and normal set, nColorIdx is 1 and both
        // arrays get length 2.
        System.arraycopy(attrSets, 0, attrSets2, 0, nColorIdx + 1);
        final int[] attrColors2 = new int[nColorIdx + 1];
        System.arraycopy(attrColors, 0, attrColors2, 0, nColorIdx + 1);

		//  创建ColorStateList
		return new ColorStateList(attrSets2, attrColors2);
	}
}
