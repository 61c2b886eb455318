/*
 * Reads the consultants of one category from the advice table in the shared database that BaseDao
 * provides. Each row becomes one AdviceModel, and the list is returned to the caller.
 */
package com.evreza.consult.repository;

import android.database.Cursor;

import com.evreza.advice.Models.AdviceModel;
import com.evreza.core.BaseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 상담 선생님 목록을 advice 테이블에서 읽는다
 */
public class AdviceRepository extends BaseDao {

    /**
     * pageName은 상담 분야(advicecategory)이고, 그 분야의 선생님들을 저장된 순서로 돌려준다.
     */
    public List<AdviceModel> getAdviceDb(String pageName) {
        List<AdviceModel> list = new ArrayList<>();
        // pageName is bound as a query argument and compared literally. An unknown category yields
        // an empty list, not an error.
        Cursor c = getDatabase().rawQuery("SELECT calldirectno, advicecategory, name, callno, categort01, categort02, categort03, "
                + "categort04, categort05, mainword, word, career, adviceimg FROM advice WHERE advicecategory = ?", new String[]{pageName});
        // Columns are read by index in the SELECT's order, which must stay aligned with the
        // AdviceModel constructor's parameters.
        while (c.moveToNext()) {
            list.add(new AdviceModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                    c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
                    c.getString(11), c.getString(12)));
        }
        // Only the cursor is closed. The database handle belongs to BaseDao and stays open for
        // other DAOs.
        c.close();
        return list;
    }
}
