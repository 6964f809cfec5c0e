/*
 * Builds a bottom sheet that shows a tutorial header and body. Both texts come from string
 * resource ids in the fragment arguments, under "headerResId" and "contentResId". A click anywhere
 * on the content goes to a CompletionSheetClickListener. The sheet opens at HALF and closes when
 * dragged down.
 */
package com.google.android.apps.docs.tutorial.impl;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.docs.common.actionsheets.SheetFragment;
import com.google.android.libraries.docs.view.TopPeekingScrollView;

import unnamed.CompletionSheetClickListener;

/**
 * Viewer for tutorials that just show a header and body.
 *
 */
public class CompletionSheetFragment extends SheetFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The superclass's view is the one returned. The inflated tutorial layout goes inside it
        // through setContentView and is not returned itself.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // attachToRoot is false because setContentView, not the inflater, places this view.
        View inflate = layoutInflater.inflate(R.layout.tutorial_completion_sheet, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.tutorial_completion_header)).setText(this.getArguments().getInt("headerResId"));
        ((TextView) inflate.findViewById(R.id.tutorial_completion_body)).setText(this.getArguments().getInt("contentResId"));
        this.setContentView(inflate);
        inflate.setOnClickListener(new CompletionSheetClickListener(this));
        return onCreateView;
    }

    @Override
    public final void configureScrollView(TopPeekingScrollView topPeekingScrollView) {
        super.configureScrollView(topPeekingScrollView);
        topPeekingScrollView.setPeekPortion(-2.0);
        // Only one transition is defined here: a downward drag from HALF leads to GONE.
        topPeekingScrollView.setStateDefinition(new TopPeekingScrollView.StateDefinition(TopPeekingScrollView.SnapState.HALF).withTransition(TopPeekingScrollView.SnapState.HALF, TopPeekingScrollView.DragDirection.DOWN, TopPeekingScrollView.SnapState.GONE));
    }

}
