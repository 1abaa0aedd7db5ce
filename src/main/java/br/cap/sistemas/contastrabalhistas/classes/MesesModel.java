/*
 * Holds one month entry as three strings, an id, a title and a further text, all set by the
 * constructor and each replaceable through its setter. It is Serializable, so it can be passed in
 * serialized form.
 */
package br.cap.sistemas.contastrabalhistas.classes;

import java.io.Serializable;

public class MesesModel implements Serializable {

    private String idMes;
    private String MesTitulo;
    private String EditJanelas;

    public MesesModel(String idMes, String MesTitulo, String EditJanelas) {
        this.idMes = idMes;
        this.MesTitulo = MesTitulo;
        this.EditJanelas = EditJanelas;
    }

    public String getIdMes() {
        return idMes;
    }

    public void setIdMes(String idMes) {
        this.idMes = idMes;
    }

    public String getMesTitulo() {
        return MesTitulo;
    }

    public void setMesTitulo(String mesTitulo) {
        MesTitulo = mesTitulo;
    }

    public String getEditJanelas() {
        return EditJanelas;
    }

    public void setEditJanelas(String editJanelas) {
        EditJanelas = editJanelas;
    }


    /**
     * Returns only the title, or null when none is set.
     */
    @Override
    public String toString() {
        return  MesTitulo;
    }

}
