package com.evreza.activities.contents.categories;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming a constant breaks any value already stored or
 * passed under the old name; reordering is harmless to that.
 */
public enum ContentCategory implements Serializable {
    TODAY_FORTUNE,          //  오늘의 운세
    DREAM_READING,          //  꿈풀이
    TODAY_TARO,             //  타로카드
    WEEKLY_LOTTO_FORTUNE,   //  이번주 로또 운세
    NEW_YEAR_FORTUNE,       //  신년운세
    TOJEONG,                //  토정비결
    DECADE_FORTUNE,         //  10년운세
    TRADITIONAL_FORTUNE,    //  전통운세
    TRADITIONAL_COMPATIBILITY,    //  전통 궁합
    DANG_SAJU,              //  당사주
    OHANG_SAJU,             //  오행사주
    OHANG_COMPATIBILITY,    //  오행 궁합
    LIFE_EXPLANATION,       //  일생해설
    BLOOD_TYPE_FORTUNE,     //  혈액형 운세
    CONSTELLATION_FORTUNE,  //  별자리 운세
    SAJU_MEONGSIK,          //  사주 명식관계
    SAJU_ANALYSIS,          //  사주 오행분석
    WISH_CIRCLE,            //  소원비는 곳
    RECOMMEND_APPS,         //  다운로드 하면좋은 어플
    ADVICE,                 //오늘의 조언
    LUNARSOLARCALENDAR,     //음력양력 변환
    CHOOSEDAY,              //선택일
    TODAYS,                 //오늘의
    MANSECALENDAR,          //만세력 달력
    UNSE_STORAGE            //운세창고
}
