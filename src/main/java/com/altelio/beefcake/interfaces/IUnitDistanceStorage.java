/*
 * Reads UnitDistance records by id or as a list and updates one. The list query declares no
 * checked exception.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.UnitDistance;

import java.util.List;

public interface IUnitDistanceStorage {
    public UnitDistance getUnitDistance(long unitId) throws ObjectNotFoundException;

    public List<UnitDistance> getUnitDistances();

    public void updateUnitDistance(final UnitDistance _unitDistance) throws ObjectNotFoundException;
}
