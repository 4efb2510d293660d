package com.prirotor.bean;

/**
 * A university listed for a province in assets/university.xml.
 */
public class UniversityBean {
    private final String university_name;

    public UniversityBean(String universityName) {
        this.university_name = universityName;
    }

    public String getUniversity_name() {
        return university_name;
    }
}
