/*
 * Reads UnitWeight records by id or as a list and updates one. Only the list query declares no
 * checked exception.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.shared.UnitWeight;

import java.util.List;

public interface IUnitWeightStorage {
    UnitWeight getUnitWeight(long unitId) throws ObjectNotFoundException;

    List<UnitWeight> getUnitWeights();

    void updateUnitWeight(final UnitWeight _unitWeight) throws ObjectNotFoundException;
}
