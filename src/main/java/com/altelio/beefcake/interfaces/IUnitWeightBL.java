/*
 * Reads weight units as UnitWeightExt by id or as a list and updates one. The methods omit public
 * but are implicitly public as interface members.
 */
package com.altelio.beefcake.interfaces;

import com.altelio.beefcake.exception.ObjectNotFoundException;
import com.altelio.beefcake.exception.ObjectNotUpdatedException;
import com.altelio.beefcake.shared.UnitWeightExt;

import java.util.List;

public interface IUnitWeightBL {
    UnitWeightExt getUnitWeight(final long unitId) throws ObjectNotFoundException;

    List<UnitWeightExt> getUnitWeights() throws ObjectNotFoundException;

    void updateUnitWeight(final UnitWeightExt _unitWeight) throws ObjectNotFoundException, ObjectNotUpdatedException;
}
