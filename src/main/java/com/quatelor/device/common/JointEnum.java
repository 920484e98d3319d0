package com.quatelor.device.common;

/**
 * Joint enumeration to identify a joint in a read-/write-method.
 */
public enum JointEnum
{
        J1, J2, J3, J4, J5, J6,

        J7, J8, J9, J10, J11, J12;

        /**
         * @return The integer value of this enum constant.
         */
        public int toInt()
        {
            return this.ordinal();
        }
}
