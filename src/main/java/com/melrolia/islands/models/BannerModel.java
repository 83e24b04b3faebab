/*
 * Serializable holder for one banner: its image URL, a forward target string and an optional group
 * id, each exposed through a getter and setter pair.
 */
package com.melrolia.islands.models;

import java.io.Serializable;

public class BannerModel implements Serializable {

        /**
         *
         *         "bannerUrl": "string",
         *         "forwardDirect": "string"
         */
       private String forwardDirect;
        private  String bannerUrl;

        /**
         * This is a boxed Integer, so it stays null when never set, and unboxing that null into an
         * int would throw.
         */
        private Integer forwardGroupId;

        public Integer getForwardGroupId() {
                return forwardGroupId;
        }

        public void setForwardGroupId(Integer forwardGroupId) {
                this.forwardGroupId = forwardGroupId;
        }

        public String getForwardDirect() {
                return forwardDirect;
        }

        public void setForwardDirect(String forwardDirect) {
                this.forwardDirect = forwardDirect;
        }

        public String getBannerUrl() {
                return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
        }
}
