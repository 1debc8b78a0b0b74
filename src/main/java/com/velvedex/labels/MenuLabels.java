/*
 * Each set holds an English and a Thai label for one menu entry; contains compares exact strings
 * only.
 */
package com.velvedex.labels;

import java.util.Arrays;
import java.util.HashSet;

public class MenuLabels {
    public static HashSet<String> editProfileNames = new HashSet<>(Arrays.asList("Edit Profile", "แก้ไขข้อมูลส่วนตัว"));
    public static HashSet<String> changePasswordNames = new HashSet<>(Arrays.asList("Change Password", "เปลี่ยนรหัสผ่าน"));
}
