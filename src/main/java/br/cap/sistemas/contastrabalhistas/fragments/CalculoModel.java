/*
 * Holds a calculation id and a title as a Serializable pair, so it can be placed in a Bundle or an
 * intent extra; toString returns the title, which an ArrayAdapter shows as each item's text.
 */
package br.cap.sistemas.contastrabalhistas.fragments;

import java.io.Serializable;

class CalculoModel implements Serializable {
    private String idCalculo;
    private String Titulo;

    public CalculoModel(String idCalculo, String titulo) {
        this.idCalculo = idCalculo;
        Titulo = titulo;
    }

    public String getIdCalculo() {
        return idCalculo;
    }

    public void setIdCalculo(String idCalculo) {
        this.idCalculo = idCalculo;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    @Override
    public String toString() {
        return Titulo;
    }
}
