/*
 * Reconciles the "ibeacon_uuids" array of a JSON response with storedUuids, the set returned by
 * a_2.I, and turns the difference into commands for the BeaconServiceController singleton. Each
 * command goes onto pendingCommands as a (code, BeaconIdentity) pair with null major and minor,
 * and decideActions is called right after each append. The resulting set, minus malformed UUIDs,
 * is passed to a_2.u0. A response that fails to parse queues nothing and passes nothing on.
 */
package app.beacon;

import android.content.Context;
import android.util.Pair;

import app.push.Logger2;

import java.text.Collator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.TreeSet;

import org.altbeacon.beacon.Identifier;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BeaconUuidSync {
    /**
     * Cases traced: parse failure, both sets empty, or equal sets do nothing; empty storedUuids
     * with a non-empty response adds every valid UUID; an empty response with stored entries sends
     * an empty set to a_2.u0 and one remove command; otherwise the sets are diffed.
     */
    public static void syncBeaconUuids(Context context, String response) {
        // Action codes queued together with each beacon identity.
        Integer addAction = 0;
        Integer removeAction = 1;
        TreeSet<String> freshUuids;
        try {
            JSONArray beaconUuidsArray = new JSONObject(response).getJSONArray("ibeacon_uuids");
            int len = beaconUuidsArray.length();
            // Upper-casing each entry and collecting into a TreeSet merges duplicates, so a UUID
            // listed twice yields only one command.
            freshUuids = new TreeSet<>(Collator.getInstance());
            for (int i = 0; i < len; i++) {
                freshUuids.add(beaconUuidsArray.getString(i).toUpperCase());
            }
        } catch (Exception e) {
            Logger2.debug("d", e.toString());
            // null marks an unreadable response; the freshUuids != null test below then skips all
            // work.
            freshUuids = null;
        }
        TreeSet<String> storedUuids = io.sentry.config.a_2.I(context);
        TreeSet<String> malformedUuids = new TreeSet<>();
        if (freshUuids != null) {
            if (!storedUuids.isEmpty()) {
                if (!freshUuids.isEmpty()) {
                    // Equal sets leave both the command queue and a_2.u0 untouched.
                    if (!freshUuids.equals(storedUuids)) {
                        // Example: storedUuids {A, B} and response {B, C}. B is dropped from
                        // storedUuids with no command, C is validated and queued with the add
                        // code, A is left over and queued with the remove code, and {B, C} goes to
                        // a_2.u0.
                        Iterator<String> it = freshUuids.iterator();
                        while (it.hasNext()) {
                            String uuid = it.next();
                            if (storedUuids.contains(uuid.toUpperCase())) {
                                storedUuids.remove(uuid.toUpperCase());
                            } else {
                                try {
                                    // A validity check only: the parsed Identifier is discarded,
                                    // and an exception routes the UUID to malformedUuids instead
                                    // of the queue.
                                    Identifier.parse(uuid.toUpperCase());
                                    BeaconServiceController controller = BeaconServiceController.getInstance();
                                    BeaconIdentity identity = new BeaconIdentity(uuid.toUpperCase(), null, null);
                                    ((LinkedList) controller.pendingCommands).add(Pair.create(addAction, identity));
                                    controller.decideActions();
                                } catch (Exception e2) {
                                    Logger2.log(BeaconUuidSync.class.getSimpleName(), "Malformed beacon UUID ignored: " + uuid.toUpperCase());
                                    malformedUuids.add(uuid.toUpperCase());
                                }
                            }
                        }
                        // Malformed entries are removed only after the loop over freshUuids ends,
                        // because changing the TreeSet while its iterator is live would make the
                        // next call throw ConcurrentModificationException.
                        if (!malformedUuids.isEmpty()) {
                            Iterator<String> it2 = malformedUuids.iterator();
                            while (it2.hasNext()) {
                                String malformedUuid = it2.next();
                                if (freshUuids.contains(malformedUuid.toUpperCase())) {
                                    freshUuids.remove(malformedUuid.toUpperCase());
                                }
                            }
                        }
                        // Stored UUIDs left over here are no longer in the response.
                        Iterator<String> it3 = storedUuids.iterator();
                        while (it3.hasNext()) {
                            String staleUuid = it3.next();
                            BeaconServiceController controller = BeaconServiceController.getInstance();
                            BeaconIdentity identity = new BeaconIdentity(staleUuid.toUpperCase(), null, null);
                            ((LinkedList) controller.pendingCommands).add(Pair.create(removeAction, identity));
                            controller.decideActions();
                        }
                        io.sentry.config.a_2.u0(freshUuids, context);
                    }
                } else {
                    // An empty array with stored entries yields an empty set for a_2.u0 and a
                    // single remove command, not one per stored UUID.
                    io.sentry.config.a_2.u0(new TreeSet<>(Collator.getInstance()), context);
                    BeaconServiceController controller = BeaconServiceController.getInstance();
                    ((LinkedList) controller.pendingCommands).add(Pair.create(removeAction, new BeaconIdentity("", null, null)));
                    controller.decideActions();
                }
            } else if (!freshUuids.isEmpty()) {
                // Nothing is stored yet, so every well-formed fresh UUID is queued for adding and
                // the set without malformed UUIDs is saved.
                Iterator<String> it4 = freshUuids.iterator();
                while (it4.hasNext()) {
                    String uuid4 = it4.next();
                    try {
                        Identifier.parse(uuid4.toUpperCase());
                        BeaconServiceController controller = BeaconServiceController.getInstance();
                        BeaconIdentity identity = new BeaconIdentity(uuid4.toUpperCase(), null, null);
                        ((LinkedList) controller.pendingCommands).add(Pair.create(addAction, identity));
                        controller.decideActions();
                    } catch (Exception e4) {
                        Logger2.log(BeaconUuidSync.class.getSimpleName(), "Malformed beacon UUID ignored: " + uuid4.toUpperCase());
                        malformedUuids.add(uuid4.toUpperCase());
                    }
                }
                freshUuids.removeAll(malformedUuids);
                io.sentry.config.a_2.u0(freshUuids, context);
            }
        }
    }
}
