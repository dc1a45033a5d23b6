/*
 * Applies the business rules for distance units over an IUnitDistanceStorage. A single read wraps
 * the stored UnitDistance in a new UnitDistanceExt, and the list read does the same for every
 * stored unit. Updates are validated before they are delegated, and not-found errors pass through
 * unchanged.
 */
package com.altelio.beefcake.dataAccess;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.interfaces.IUnitDistanceBL;
import com.altelio.beefcake.interfaces.IUnitDistanceStorage;
import com.altelio.beefcake.shared.UnitDistance;
import com.altelio.beefcake.shared.UnitDistanceExt;

import java.util.ArrayList;
import java.util.List;

public class UnitDistanceBL implements IUnitDistanceBL {

    private final IUnitDistanceStorage storage;

    public UnitDistanceBL(IUnitDistanceStorage storage) {
        this.storage = storage;
    }

    @Override
    public final UnitDistanceExt getUnitDistance(long id) throws ObjectNotFoundException {
        UnitDistanceExt unitDistanceExt = new UnitDistanceExt();

        UnitDistance unitDistance;

        unitDistance = storage.getUnitDistance(id);

        unitDistanceExt.setUnitDistance(unitDistance);
        return unitDistanceExt;
    }

    @Override
    public final void updateUnitDistance(UnitDistanceExt unitDistance) throws ObjectNotFoundException, ObjectNotUpdatedException {
        // The update is refused when either the name or the symbol is the exact empty string; both
        // must be filled in before storage is touched.
        if (unitDistance.getUnitDistance().getName().equals("") || unitDistance.getUnitDistance().getSymbol().equals(""))
            throw new ObjectNotUpdatedException("UnitDistance name cannot be empty");
        storage.updateUnitDistance(unitDistance.getUnitDistance());
    }

    @Override
    public final List<UnitDistanceExt> getUnitDistances() throws ObjectNotFoundException {
        List<UnitDistanceExt> returnList = new ArrayList<UnitDistanceExt>();

        List<UnitDistance> udList = storage.getUnitDistances();

        // Each unit is fetched again by id through getUnitDistance, giving one list read plus one
        // read per unit: 3 units mean 4 storage calls.
        for (UnitDistance ud : udList) {
            returnList.add(this.getUnitDistance(ud.getId()));
        }

        return returnList;
    }
}
