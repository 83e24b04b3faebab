/*
 * Holds a chain of static nested classes that mirror the JSON shape: DataBean, ListBean,
 * RecipeBean and DrugListBean. Every field is read-only and filled only by deserialization.
 */
package com.melrolia.islands.models.response;

import java.util.List;

/**
 * 首页列表（仅 MainAdapter 使用）。
 */
public class GetHomePageListResp extends BaseResp {

    public static class DataBean {

        public static class ListBean {

            private String patientUserName;
            private String idCardNumber;
            /**
             * Age arrives as a String, so parse it before doing arithmetic.
             */
            private String age;
            private String medicalCertificate;
            private RecipeBean recipe;

            public String getPatientUserName() {
                return patientUserName;
            }

            public String getIdCardNumber() {
                return idCardNumber;
            }

            public String getAge() {
                return age;
            }

            public String getMedicalCertificate() {
                return medicalCertificate;
            }

            public RecipeBean getRecipe() {
                return recipe;
            }

            public static class RecipeBean {

                /**
                 * Null when the recipe has no drug list, so check before iterating.
                 */
                private List<DrugListBean> drugList;

                public List<DrugListBean> getDrugList() {
                    return drugList;
                }

                public static class DrugListBean {

                    private String drugName;

                    public String getDrugName() {
                        return drugName;
                    }
                }
            }
        }
    }
}
