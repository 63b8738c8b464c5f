/*
 * Collects the payback inputs: energy cost per kWh, default daily hours and working days, voltage,
 * frequency and a list of Motor_output_kw_list groups. Every value is a string, so numeric inputs
 * must be parsed before any payback arithmetic. The constructor sets all strings empty and the
 * list empty, so a new instance is never null-valued. The list is stored in a field named list but
 * exposed as motor_output_kw_list through its accessor pair.
 */
package com.zenrevo.myassetsin.Model;

import java.util.ArrayList;

public class Payback
{
    /**
     * Sets all five strings to "" and creates an empty list so readers never meet a null on a
     * fresh object.
     */
    public Payback() {
        energy_cost_per_kwh = "";
        def_daily_hours = "";
        def_working_days = "";
        voltage = "";
        frequency = "";
        list = new ArrayList<>();
    }

    private String energy_cost_per_kwh, def_daily_hours, def_working_days, voltage, frequency;
    private ArrayList<Motor_output_kw_list> list;

    /**
     * Returns the live list held in the field named list; the setter replaces that reference
     * without copying.
     */
    public ArrayList<Motor_output_kw_list> getMotor_output_kw_list ()
    {
        return list;
    }

    public void setMotor_output_kw_list (ArrayList<Motor_output_kw_list> list)
    {
        this.list = list;
    }

    public String getEnergy_cost_per_kwh() {
        return energy_cost_per_kwh;
    }

    public void setEnergy_cost_per_kwh(String energy_cost_per_kwh) {
        this.energy_cost_per_kwh = energy_cost_per_kwh;
    }

    public String getDef_daily_hours() {
        return def_daily_hours;
    }

    public void setDef_daily_hours(String def_daily_hours) {
        this.def_daily_hours = def_daily_hours;
    }

    public String getDef_working_days() {
        return def_working_days;
    }

    public void setDef_working_days(String def_working_days) {
        this.def_working_days = def_working_days;
    }

    /**
     * Prints the three cost fields and the list through ArrayList.toString; voltage and frequency
     * are not part of the string.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [energy_cost_per_kwh = "+energy_cost_per_kwh+", def_daily_hours = "+def_daily_hours+", def_working_days = "+def_working_days+", motor_output_kw_list = "+list+"]";
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }
}
