/*
 * Reads distance units as UnitDistanceExt, one by id or all as a list, and updates one.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.UnitDistanceExt;

import java.util.List;

public interface IUnitDistanceBL {
    public UnitDistanceExt getUnitDistance(final long unitId) throws ObjectNotFoundException;

    public List<UnitDistanceExt> getUnitDistances() throws ObjectNotFoundException;

    /**
     * Declares both not-found and not-updated exceptions, while the storage update declares only
     * not-found.
     */
    public void updateUnitDistance(final UnitDistanceExt _unitDistance) throws ObjectNotFoundException, ObjectNotUpdatedException;
}
