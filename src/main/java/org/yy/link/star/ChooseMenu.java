/*
 * Overlay for batch selection: a FrameLayout holding a title bar placed under the status bar and
 * an action bar pinned to the bottom, each inflated from its own layout. Taps on allText,
 * cancelText, moveText and deleteText are forwarded to the callbacks given to the constructor. Any
 * callback may be null, in which case that tap is ignored.
 */
package org.yy.link.star;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.yy.link.R;

import unnamed.Callback2;
import unnamed.ToastUtil;

/**
 * 批量选择时的菜单
 */
public class ChooseMenu extends FrameLayout {

    public Callback2<View> allClick;
    public Callback2<View> cancelClick;
    public Callback2<View> moveClick;
    public Callback2<View> deleteClick;

    /**
     * The argument order is cancel, all, move, delete, which differs from the field order, so
     * callers must pass them in this sequence.
     */
    public ChooseMenu(Context context,
                      final Callback2<View> cancelClick,
                      final Callback2<View> allClick,
                      final Callback2<View> moveClick,
                      final Callback2<View> deleteClick) {
        super(context);
        this.cancelClick = cancelClick;
        this.allClick = allClick;
        this.moveClick = moveClick;
        this.deleteClick = deleteClick;
        // Inflated with no parent, so the layout params set here decide its size; a top margin
        // equal to the status bar height keeps it below the status bar.
        View titleView = LayoutInflater.from(context).inflate(2131427452, null, false);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = ToastUtil.getStatusBarHeight(context);
        addView(titleView, titleParams);
        // Swallow clicks so they do not reach the views underneath
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Bottom gravity pins this bar to the lower edge; its empty click listener works the same
        // way as the title bar's.
        View view = LayoutInflater.from(context).inflate(2131427451, null, false);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        addView(view, params);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // findViewById searches both bars because both were added as children above, so these
        // lookups must come after the addView calls.
        findViewById(R.id.allText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The public field is read at tap time, so reassigning it after construction
                // changes what the tap does.
                if (ChooseMenu.this.allClick != null) {
                    ChooseMenu.this.allClick.call(v);
                }
            }
        });
        findViewById(R.id.cancelText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseMenu.this.cancelClick != null) {
                    ChooseMenu.this.cancelClick.call(v);
                }
            }
        });
        findViewById(R.id.moveText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseMenu.this.moveClick != null) {
                    ChooseMenu.this.moveClick.call(v);
                }
            }
        });
        findViewById(R.id.deleteText).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChooseMenu.this.deleteClick != null) {
                    ChooseMenu.this.deleteClick.call(v);
                }
            }
        });
    }
}
