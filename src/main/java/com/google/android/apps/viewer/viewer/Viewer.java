package com.google.android.apps.viewer.viewer;

import android.app.Fragment;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.viewer.data.DisplayType;

import unnamed.ObservableSupport;
import unnamed.Resumable;

/**
 * Base of the viewer's fragments, one per file in the film strip. It follows the life of its view
 * in {@link #viewState}, is entered when its file becomes the one shown and exited when another
 * one does, and keeps a short log of its events for error reports.
 */
public abstract class Viewer extends Fragment implements Resumable {

  /** Where the viewer's view stands: none yet, created, showing its contents, or failed. */
  public enum ViewState {
    NO_VIEW,
    VIEW_CREATED,
    VIEW_READY,
    ERROR
  }

  public final ObservableSupport.BooleanListenerSet<ViewState> viewState =
      new ObservableSupport.BooleanListenerSet<ViewState>(ViewState.NO_VIEW);

  /** The view group the viewer's view goes in, from {@link #onCreateView}. */
  public ViewGroup container;

  /** Whether this viewer shows the current file of the strip. */
  public boolean active;

  /** Whether {@link #onEnter} ran and {@link #onExit} has not yet. */
  public boolean entered;

  private final StringBuilder eventLog = new StringBuilder();
  private final long createdAt = SystemClock.elapsedRealtime();

  /** The kind of file this viewer shows. */
  public abstract DisplayType getDisplayType();

  /** A short name for logs. */
  protected abstract String getViewerName();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.container = container;
    return null;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (viewState.get() == ViewState.NO_VIEW) {
      viewState.set(ViewState.VIEW_CREATED);
    }
  }

  /** The viewer's file became the one shown. */
  public void onEnter() {
    entered = true;
    logEvent('E', "enter");
  }

  /** Another file became the one shown. */
  public void onExit() {
    entered = false;
    logEvent('X', "exit");
  }

  /** Shows the contents again after they were reloaded. */
  public void restart() {
    logEvent('R', "restart");
  }

  /** The fragment was taken off its frame; its view goes. */
  public void notifyDetached() {
    logEvent('D', "detached");
    active = false;
  }

  /** Releases what the view holds; subclasses release theirs, then call this. */
  public void destroyView() {
    viewState.set(ViewState.NO_VIEW);
  }

  @Override
  public void onDestroyView() {
    destroyView();
    container = null;
    super.onDestroyView();
  }

  /** Records an event (a one-letter code and a text) with the time since creation. */
  public void logEvent(char code, String event) {
    synchronized (eventLog) {
      eventLog.append(code).append(SystemClock.elapsedRealtime() - createdAt).append(':')
          .append(event).append("; ");
    }
  }

  @Override
  public String toString() {
    synchronized (eventLog) {
      return String.format("%s[%s] %s", getViewerName(), viewState.get(), eventLog);
    }
  }
}
