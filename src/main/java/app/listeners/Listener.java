package app.listeners;

import base.BaseInterface;

//! A listener.
public interface Listener extends BaseInterface {}
