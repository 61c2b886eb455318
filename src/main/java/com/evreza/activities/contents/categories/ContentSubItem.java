package com.evreza.activities.contents.categories;

import java.io.Serializable;

/**
 * Enum constants serialize by name, so renaming one breaks values already stored or passed.
 * Several names (TODAY_FORTUNE, DREAM_READING, WISH_CIRCLE, OHANG_COMPATIBILITY, ...) also exist
 * in ContentCategory, but the two types are distinct and cannot be compared or cast to each other.
 */
public enum ContentSubItem implements Serializable {
    TODAY_FORTUNE,          // 오늘의 운세
    TOMORROW_FORTUNE,


    SELECTED_FORTUNE,

    TODAY_ADVICE,           // 오늘의 조언
    TODAY_CHOOSE,

    DREAM_READING,          // 꿈풀이
    TODAY_TARO,             // 타로카드

    LUCKY_NUMBER,           // 이번주 로또 운세_행운의 숫자
    LOTTO_FORTUNE,

    NEW_YEAR_TOTAL,         // 신년운세_총운
    NEW_YEAR_LOVE,
    NEW_YEAR_MONEY,
    NEW_YEAR_BUSINESS,
    NEW_YEAR_JOB,
    NEW_YEAR_SOCIAL,

    TOJEONG_TOTAL,          // 토정비결_신수풀이
    TOJEONG_MONTHLY,        // 월별운세
    TOJEONG_LOVE,           // 연애운
    TOJEONG_MONEY,          // 금전운
    TOJEONG_JOB,            // 직장운
    TOJEONG_HEALTH,         // 건강운
    TOJEONG_BEWARE,         // 올해의 주의

    DECADE,                 // 10년운세_10년대운별 운세

    TRADITIONAL_MONEY,      //전통운세_재물운
    TRADITIONAL_LOVE,
    TRADITIONAL_JOB,
    TRADITIONAL_CHARACTER,
    TRADITIONAL_HEALTH,
    TRADITIONAL_FAMILY,

    TRADITIONAL_COMPATIBILITY,   //전통궁합
    INYEON_GUNGHAP,     //인연의 궁합
    LIFE_GUNGHAP,       //인생의 궁합
    BREAK_UP_GUNGHAP,   //이별의 궁합
    WEDDING_COMPATIBILITY,  //결혼궁합

    DANG_TOTAL,         //당사주풀이_종합풀이
    DANG_FAMILY,        //가족운과 선천적기질
    DANG_PAST,          //지나온 일생살펴보기

    OHANG_TOTAL,        //오행사주풀이_종합풀이
    OHANG_JOB,          //직업과 적성
    OHANG_SOCIAL,       //사회적인관계
    OHANG_COMPATIBILITY,     //오행궁합
    OHANG_MAN,          //사랑의 궁합(남자)
    OHANG_WOMEN,        //사랑의 궁합(여자)

    LIFE_AGE,
    LIFE_MONEY,
    LIFE_LOVE,
    LIFE_CHARACTER,

    BLOOD_FORTUNE,          //혈액형 오늘운세
    BLOOD_COMPATIBILITY,    //혈액형궁합
    STAR_FORTUNE,       //별자리운세 오늘운세
    STAR_COMPATIBILITY,  //별자리궁합
    STAR_INFORMATION,   //별자리정보

    SAJU_MEONGSIK,      //사주명식관계
    SAJU_ANALYSIS,      //사주오행분석
    WISH_CIRCLE,        //소원비는곳

    RECOMMEND_APPS,      //추천 앱보기

    TODAYS_BEST_TEXT,       //베스트문구
    TODAYS_STUDY,           //오늘의학습
    TODAY_ZODIAC,        //오늘의띠
    TODAY_BIORHYTHMS,        //바이오리듬

    TODAYS_WEATHER,           //오늘의 날씨
    TODAYS_DUST,              //오늘의 미세먼지
    TODAYS_INFORMATION,       //오늘의 생활정보

    TODAY_TIP,                //오늘의 생활 팁
    UNSE_STORAGE_ZODIAC,
    UNSE_STORAGE_OHANG,     //오행정보
    UNSE_STORAGE_BAESOK,    //배속표
    UNSE_STORAGE_GANJI,     //간지표
    UNSE_STORAGE_CHANGE,    //음력->양력 변환
    UNSE_STORAGE_CARLENDAR, //만세력
    UNSE_STORAGE_SAMJEA,
    UNSE_STORAGE_NINE,      //구성기학


}
