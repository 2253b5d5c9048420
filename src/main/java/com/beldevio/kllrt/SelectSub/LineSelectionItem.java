/*
 * A list row that shows one selectable line. bindData ties the row to a DataBinder, fills the
 * icon, name and checkbox from the binder's SUB and selection flag, and registers the row as the
 * binder's Updater. After that, a later getSelected(true) on the binder reads the checkbox back
 * through update().
 */
package com.beldevio.kllrt.SelectSub;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldevio.kllrt.Mappers;
import com.beldevio.kllrt.R;

public class LineSelectionItem extends RelativeLayout implements  DataBinder.Updater{
    private DataBinder dataBinder;
    public LineSelectionItem(Context context) {
        super(context);
        init();
    }

    public LineSelectionItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineSelectionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        // Inflates the row layout into this view itself, so the findViewById calls in bindData and
        // update search this row's children.
        inflate(getContext(), R.layout.line_select_item, this);

    }

    public void bindData(DataBinder dataBinder){
        this.dataBinder = dataBinder;
        // The row registers itself before the widgets are filled. The icon map is looked up with
        // the SUB's string form, while the name map is looked up with the SUB itself.
        // getSelected(false) reads the flag without calling update(), so the stored value is not
        // overwritten by the checkbox's old state.
        this.dataBinder.setUpdater(this);
        ((ImageView)findViewById(R.id.imageSubLine)).setImageResource(Mappers.GetIconMap().get(dataBinder.getSub().toString()));
        ((TextView)findViewById(R.id.textSublineName)).setText(Mappers.GetSubMap().get(dataBinder.getSub()));
        ((CheckBox)findViewById(R.id.checkBox)).setChecked(dataBinder.getSelected(false));
    }


    /**
     * Copies the checkbox state into the binder; bindData must have been called first or dataBinder
     * is null.
     */
    @Override
    public void update() {
        CheckBox checkBox = findViewById(R.id.checkBox);
        this.dataBinder.setSelected(checkBox.isChecked());
    }
}
