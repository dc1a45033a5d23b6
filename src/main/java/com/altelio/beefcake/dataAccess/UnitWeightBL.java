/*
 * Puts the unit-weight business layer over weight storage. Each stored UnitWeight is wrapped in a
 * UnitWeightExt on the way out, and the inner UnitWeight is unwrapped again on the way in. An
 * update must have both a name and a symbol before storage is called.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IUnitWeightBL;
import com.altelio.beefcake.interfaces.IUnitWeightStorage;
import com.altelio.beefcake.shared.UnitWeight;
import com.altelio.beefcake.shared.UnitWeightExt;

import java.util.ArrayList;
import java.util.List;

public class UnitWeightBL implements IUnitWeightBL {
    private final IUnitWeightStorage storage;

    public UnitWeightBL(IUnitWeightStorage storage) {
        this.storage = storage;
    }

    @Override
    public final UnitWeightExt getUnitWeight(long id) throws ObjectNotFoundException {
        UnitWeightExt weight = new UnitWeightExt();
        weight.setUnitWeight(storage.getUnitWeight(id));
        return weight;
    }

    @Override
    public final void updateUnitWeight(UnitWeightExt weight) throws ObjectNotFoundException, ObjectNotUpdatedException {
        // An empty name or an empty symbol rejects the update before storage is touched. A null
        // name or symbol throws NullPointerException from equals instead.
        if (weight.getUnitWeight().getName().equals("") || weight.getUnitWeight().getSymbol().equals(""))
            throw new ObjectNotUpdatedException("UnitWeight name cannot be empty");

        storage.updateUnitWeight(weight.getUnitWeight());
    }

    @Override
    public final List<UnitWeightExt> getUnitWeights() throws ObjectNotFoundException {
        List<UnitWeightExt> weights = new ArrayList<UnitWeightExt>();
        // Each listed unit is read again by id through getUnitWeight, which costs one more storage
        // read per entry. Any ObjectNotFoundException from that read stops the whole list.
        for (UnitWeight u : storage.getUnitWeights())
            weights.add(getUnitWeight(u.getId()));
        return weights;
    }
}
