/*
 * Keeps the player's pets in one shared ordered list mirrored in PetListDB. After updateSort, each
 * pet's newSort equals its index in mPets. oldSort records the last index saved, so only moved
 * pets are written again. While a removal or move is in progress actionFlag is false, and canDo
 * reports it.
 */
package com.elrora.sunshine.game.obj.pet;

import com.elrora.sunshine.sql.PetListDB;

import java.util.ArrayList;
import java.util.List;

public class PetList {
    public List<Pet> mPets = new ArrayList<>();
    private boolean actionFlag = true;

    public static int clickIndex = -1;
    public static Pet clickPet = null;

    private static PetList instance;

    public static PetList getInstance() {
        if (instance == null) {
            instance = new PetList();
        }
        return instance;
    }

    public boolean canDo() {
        return actionFlag;
    }

    /**
     * With toSql, the new pet gets the last index as both sort values and is inserted into the
     * database. Without it, the sort fields are left as they are.
     */
    public void addPet(Pet pet, boolean toSql) {
        mPets.add(pet);
        if (toSql) {
            pet.newSort = pet.oldSort = mPets.size() - 1;
            PetListDB.getInstance().addData(pet);
        }
    }

    public void removePet(Pet pet) {
        actionFlag = false;
        PetListDB.getInstance().removeData(pet);
        mPets.remove(pet);
        updateSort();
        actionFlag = true;
    }

    public void removeUnLockPet() {
        Pet aimPet;
        int num = mPets.size();
        int removeNum = 0;
        for (int i = 0; i < num; i++) {
            // i - removeNum makes up for earlier removals shifting the list. For example, with [A
            // unlocked, B locked], i=0 removes A, then i=1 reads index 0, which is B. Locked pets
            // and pets that are out are kept.
            aimPet = mPets.get(i - removeNum);
            if (!aimPet.lock && !aimPet.isOut) {
                PetListDB.getInstance().removeData(aimPet);
                mPets.remove(aimPet);
                removeNum++;
            }
        }
        updateSort();
    }

    public void updateSort() {
        Pet aimPet;
        for (int i = 0; i < mPets.size(); i++) {
            aimPet = mPets.get(i);
            aimPet.newSort = i;
            if (aimPet.newSort != aimPet.oldSort) {
                aimPet.oldSort = aimPet.newSort;
                PetListDB.getInstance().updateDataSort(aimPet);
            }
        }
    }

    /**
     * Moving a pet from index 3 to 2 shifts the pet that was at 2 down to 3. updateSort then saves
     * both new positions.
     */
    public void setUp(Pet aimPet) {
        if (aimPet.newSort > 0) {
            actionFlag = false;
            aimPet.newSort -= 1;
            mPets.remove(aimPet);
            mPets.add(aimPet.newSort, aimPet);
            clickIndex = aimPet.newSort;
            updateSort();
            actionFlag = true;
        }
    }

    public void setDown(Pet aimPet) {
        // The bound is checked against the singleton's list. Pets already at the end are not
        // moved.
        if (aimPet.newSort < (PetList.getInstance().mPets.size() - 1)) {
            actionFlag = false;
            aimPet.newSort += 1;
            mPets.remove(aimPet);
            mPets.add(aimPet.newSort, aimPet);
            clickIndex = aimPet.newSort;
            updateSort();
            actionFlag = true;
        }
    }
}
