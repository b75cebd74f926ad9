package app.modal2;

import Ug.MutableStateFlow;
import Ug.p_2;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;

public final class ModalViewModel extends ViewModel {

    /**
     * Starts at null until something sets a value.
     */
    public final MutableStateFlow state = p_2.c(null);

    /**
     * Events are read from state through adapter kind 0.
     */
    public final Flow events = p_2.m(new FlowAdapter(this.state, 0));
}
