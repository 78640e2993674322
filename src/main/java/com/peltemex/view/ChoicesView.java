package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * layout to hold a series of items, each with an icon and a label, shown as selected or un-selected.
 * We provide two choice styles.
 *
 * With a selected index greater than -2 only a single element of the list can be selected at a time,
 * the element at {@link ChoicesView#selectedIndex}; -1 means that no element is selected.
 *
 * Otherwise the "Checkbox" style is used, thus in this mode you can have multiple items checked or unchecked,
 * and ChoicesView.getChecked() returns an array of currently checked items.
 *
 * An optional {@link ChoiceListener} is notified once the items have been built.
 */
public class ChoicesView extends LinearLayout {
    ChoiceListener listener; // may be null; set with ChoicesView.setListener()
    int selectedIndex = -1; // index of the selected item in single choice style
    boolean[] checked; // records the items selection status in checkbox style
    boolean selectable;
    LinearLayout[] containers; // one container per item
    ImageView[] icons;
    TextView[] labels;
    private Context context;

    public ChoicesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    /**
     * Value from the last build(); below -1 it means checkbox style.
     */
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * checked sets the item count in both styles; every other array must be at least
     * checked.length long. Above -2 selectedIndex means single choice, -1 means nothing selected;
     * -2 or less means checkbox style. padding is in dp and becomes side margins.
     */
    public final void build(final int selectedIndex, String[] labelArray, final boolean[] checked,
                            final int[] selectedIcons, final int[] unSelectedIcons, final int[] selectedBgRes,
                            final int[] unSelectedBgRes, float textSize, int selectedLabelColor, int unSelectedLabelColor, boolean horizontalOrVertical, // true means child layout's orientation is horizontal, vertical otherwise.
                            LinearLayout.LayoutParams iconParams, LinearLayout.LayoutParams labelParams, float padding) {
        removeAllViewsInLayout();
        // dp to px, e.g. padding 5 at density 2.0 gives a 10 px margin on each side.
        final int paddingWidth = (int) (context.getResources().getDisplayMetrics().density * padding);
        this.checked = checked;
        this.selectedIndex = selectedIndex;
        if (this.selectedIndex > -2) {
            this.selectable = true;
        } else {
            this.selectable = false;
        }

        /* Each one items container has this format:
         *
         *	---------------------------
         *	|        ---------        |    container
         *	|        | icon  |        |
         *	|        ---------        |
         *	|        | label |        |
         *	---------------------------
         */
        icons = new ImageView[checked.length];
        labels = new TextView[checked.length];
        containers = new LinearLayout[checked.length];
        // Weight 1 shares the row width equally among items; all containers share this one params
        // object.
        LayoutParams parentLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1);
        parentLayoutParam.setMargins(paddingWidth, 0, paddingWidth, 0);
        // The loop runs over checked.length, not labelArray.length; a shorter label array throws.
        for (int i = 0; i < this.checked.length; i++) {
            containers[i] = new LinearLayout(context);
            containers[i].setLayoutParams(parentLayoutParam);
            containers[i].setGravity(Gravity.CENTER);
            labels[i] = new TextView(context);
            icons[i] = new ImageView(context);
            // set container background and selected indicator according to select mode
            if (selectable) {
                if (this.selectedIndex == i) {
                    icons[i].setImageResource(selectedIcons[i]);
                    containers[i].setBackgroundResource(selectedBgRes[i]);
                    // a label color of 0 keeps the default text color
                    if (selectedLabelColor != 0) {
                        labels[i].setTextColor(selectedLabelColor);
                    }
                } else {
                    icons[i].setImageResource(unSelectedIcons[i]);
                    containers[i].setBackgroundResource(unSelectedBgRes[i]);
                    if (unSelectedLabelColor != 0) {
                        labels[i].setTextColor(unSelectedLabelColor);
                    }
                }
            } else {
                if (this.checked[i]) {
                    icons[i].setImageResource(selectedIcons[i]);
                    if (selectedLabelColor != 0) {
                        labels[i].setTextColor(selectedLabelColor);
                    }
                } else {
                    icons[i].setImageResource(unSelectedIcons[i]);
                    if (unSelectedLabelColor != 0) {
                        labels[i].setTextColor(unSelectedLabelColor);
                    }
                }
                containers[i].setBackgroundResource(this.checked[i] ? selectedBgRes[i] : unSelectedBgRes[i]);
            }
            // add the icon
            if (iconParams != null) {
                containers[i].addView(this.icons[i], iconParams);
            } else {
                containers[i].addView(this.icons[i], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            // setup labels
            labels[i].setGravity(Gravity.CENTER);
            labels[i].setText(labelArray[i]);
            // setup text size
            labels[i].setTextSize(
                    TypedValue.COMPLEX_UNIT_SP,
                    textSize);
            //容器方向
            if (horizontalOrVertical) {
                containers[i].setOrientation(LinearLayout.HORIZONTAL);
            } else {
                containers[i].setOrientation(LinearLayout.VERTICAL);
            }
            // add the label
            if (labelParams != null) {
                containers[i].addView(this.labels[i], labelParams);
            } else {
                containers[i].addView(this.labels[i], LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            this.addView(containers[i]);
            containers[i].setTag(i + "");
            // Every container's listener receives the full icon, background and color sets, not
            // just its own item's.
            containers[i].setOnClickListener(new ChoiceClickListener(ChoicesView.this,
                    selectedBgRes, selectedIcons, selectedLabelColor, unSelectedBgRes,
                    unSelectedIcons, unSelectedLabelColor));
        }
        // Called once after all items exist; single style passes selectedIndex as both arguments.
        if (listener != null) {
            if (selectable) {
                listener.onSingleChoiceChanged(this.labels, this.selectedIndex, this.selectedIndex);
            } else {
                listener.onMultiChoiceChanged(this.labels);
            }
        }
    }

    /**
     * sets the listener notified once the items have been built.
     * @param listener	the new {@link ChoiceListener} witch will be set
     */
    public final void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /* get an array of each item indicating whether they have been selected.
     *
     * return the array of checked items. */
    public final boolean[] getChecked() {
        // This is the same array passed to build(), so changes on either side are shared.
        return checked;
    }
}
