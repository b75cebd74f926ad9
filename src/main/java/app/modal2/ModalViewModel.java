/*
 * Holds a state flow that starts at null and exposes events: the state seen through FlowAdapter
 * kind 0, which uses collector variant 9, with consecutive equal values dropped.
 */
package app.modal2;


import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ModalViewModel extends ViewModel {

    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);

    public final Flow events = FlowKt.distinctUntilChanged(new FlowAdapter(this.state, 0));
}
