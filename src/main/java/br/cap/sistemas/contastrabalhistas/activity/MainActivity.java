/*
 * Runs the app's main screen: a navigation drawer whose entries each carry a numeric id that
 * decides what a tap does. Depending on the id, a tap swaps a fragment into the content frame,
 * starts another activity, opens a web page or store listing, or finishes the activity. Drawer
 * taps, the toolbar home button and Back all go through updateFragment. updateFragment turns a
 * list position into an id, stores it in idMenu and acts on it. idMenu is the shared state: Back
 * uses it to decide between returning home and finishing, and it is saved across recreation.
 * initDrawer must run before updateFragment, which reads the drawer adapter and the toggle.
 */
package br.cap.sistemas.contastrabalhistas.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import br.cap.sistemas.contastrabalhistas.ActivityBase;
import br.cap.sistemas.contastrabalhistas.PrincipalFragment;
import br.cap.sistemas.contastrabalhistas.R;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavDrawerAdapter;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavDrawerItem;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavMenuItem;
import br.cap.sistemas.contastrabalhistas.activity.nav.NavMenuSection;
import br.cap.sistemas.contastrabalhistas.classes.NetworkUtil;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoAumento;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoDecimoTerceiro;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoGeral;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoMediaSalarial;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoPIS;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoPensao;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoSaldoFGTS;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoSeguroDesemprego;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoTempoDeTrabalho;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoVale;
import br.cap.sistemas.contastrabalhistas.fragments.CalculoValeAlimentacaoRefeicao;
import br.cap.sistemas.contastrabalhistas.fragments.RescisaoParte1;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaCalendarioPis;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaDeFeriados;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaDeIncidencia;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaFinanceira;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaFinanceiraPLR;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaFinanceiraSalarioMinimo;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaFinanceiraSalarioMinimoDomesticas;
import br.cap.sistemas.contastrabalhistas.fragments.TabelaInsalubridade;

import com.kila.apprater_dialog.lars.AppRater;

public class MainActivity extends ActivityBase {

    private DrawerLayout drawer;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private ListView drawerList;
    private CharSequence mTitle;

    /**
     * Runtime class name, used only as the log tag in onBackPressed.
     */
    private final String TAG = this.getClass().getName();
    /**
     * Section header titles. initDrawer picks them by index, so reordering this array changes
     * which header shows which title.
     */
    private static final String[] area = {
            "Conteudo","Cálculos","Rescisão","Configurações","Aplicativos",
            "Cálculos Auxiliares", "Aplicativos Extras"};
    /**
     * Set only by the app entries (391 to 405). A non-empty value makes updateFragment open that
     * package's store listing, and it is reset to "" straight after.
     */
    private String appName = ""; //para chamar o aplicativo relacionado.
    /**
     * Id of the last chosen drawer entry, with 0 meaning the home screen. A non-zero value makes
     * Back go home instead of finishing.
     */
    public int idMenu = 0; /* Para controlar o menu selecionado. */

    private Activity mActivity;
    private Toolbar toolbar;
    /**
     * Drawer entries in display order. The array index equals the ListView position that
     * updateFragment receives.
     */
    private NavDrawerItem menu[];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must provide the toolbar, drawer_layout, left_drawer and content_frame views
        // that the rest of this class looks up.
        setContentView(R.layout.navdrawer_main);

        mTitle = getTitle();
        toolbar = (Toolbar) findViewById(R.id.toolbar);


        // Must come before updateFragment(0) below, because that call reads the list adapter and
        // the toggle created here.
        initDrawer();
        // Aborts creation with a RuntimeException whenever the application package name begins
        // with this activity's package prefix.
        if (getPackageName().startsWith("br.cap.sistemas.contastrabalhistas.activity")) {
            throw new RuntimeException("Erro, nome trocado.");
        }
        // Only a first launch loads the home screen. After recreation the FragmentManager restores
        // the fragment that was showing, and replacing it here would discard it; idMenu comes back
        // from the saved state.
        if (savedInstanceState == null) {
            updateFragment(0);
        } else {
            idMenu = savedInstanceState.getInt("idMenu");
        }

        // The rating prompt is set up only when NetworkUtil reports a connection. PackageName
        // comes from ActivityBase. appLaunched records this launch against the 3-launch threshold
        // set above.
        if ( NetworkUtil.isConnected(this) ) {
            new AppRater.DefaultBuilder(this, PackageName )  //Para o AppRater,
                        .showDefault()
                        .timesToLaunch(3)
                        .title("Avalie-me")
                        .notNowButton(null)
                        .rateButton("Eu quero avaliar")
                .appLaunched();
        }
    }//onCreate


    /**
     * Builds the drawer list, attaches the click listener, installs the toolbar as the support
     * action bar and wires the toggle between drawer and toolbar.
     */
    private  void initDrawer(){

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // Each entry's id must match a branch in updateFragment, or a tap only closes the drawer.
        // Ids are grouped by section in hundreds, and section headers carry ids too (200, 600,
        // 300, ...). The header at index 0 doubles as the home position, which updateFragment
        // treats specially.
        menu = new NavDrawerItem[] {
                NavMenuSection.create(200, area[1]),        //Calculos
                NavMenuItem
                        .create(213, getString(R.string.t_calculogeral),
                                "navdrawer_frinds", true, true, this),
                NavMenuItem
                        .create(201, getString(R.string.t_calculoir),
                                "navdrawer_frinds", true, true, this),
                NavMenuItem.create(202, getString(R.string.t_calculoirplr),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(203, getString(R.string.t_calculoinss),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(204, getString(R.string.t_calculoaumento),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(205, getString(R.string.t_salarioliquido),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(212, getString(R.string.t_calculopensao),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(206, getString(R.string.t_calculoferias),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(207, getString(R.string.t_calculodecimoterceiro),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(208, getString(R.string.t_calculovale),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(209, getString(R.string.t_calculoparcelasegurodesemprego),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(210, getString(R.string.t_calculosaldofgts),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(211, getString(R.string.t_calculopis),
                        "navdrawer_frinds", true, false, this),

                NavMenuSection.create(600, area[5]), //Calculos Auxiliares
                NavMenuItem.create(601, getString(R.string.t_calculomediasalarial),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(602, getString(R.string.t_calculovalealimentacao),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(603, getString(R.string.t_calculovalerefeicao),
                        "navdrawer_frinds", true, false, this),
                NavMenuItem.create(604, getString(R.string.t_calculotempodetrabalho),
                        "navdrawer_frinds", true, false, this),

                NavMenuSection.create(300, area[2]),        //Rescisão
                NavMenuItem.create(301, getString(R.string.t_rescisaotrabalhista),
                        "", true, false, this),

                NavMenuSection.create(330, area[0]),      //Conteudo
                NavMenuItem.create(331, getString(R.string.t_tabelas),
                        "navdrawer_frinds", false, true, this),
                NavMenuItem.create(333, getString(R.string.t_tabela_ir_plr),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(334, getString(R.string.t_tabela_salario_minimo),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(335, getString(R.string.t_tabela_salario_minimo_domesticas),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(336, getString(R.string.t_tabela_calendario_pis),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(337, getString(R.string.t_tabela_insalubridade),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(338, getString(R.string.t_tabela_de_incidencia),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(339, getString(R.string.t_tabela_feriados_nacionais),
                       "navdrawer_frinds", false, false, this),

                NavMenuSection.create(350, "Leis"),
                NavMenuItem.create(351, getString(R.string.t_decreto_leir5452),
                        "",true, true, this),
                NavMenuItem.create(352, getString(R.string.t_leinovaclt),
                        "",true, false, this),

                NavMenuSection.create(360, "Site Leis"),
                NavMenuItem.create(361, getString(R.string.t_calculosegurodesempregolei), //Site para Leitura
                        "", true, false, this),

                NavMenuSection.create(390, area[4]), //Aplicativos
                NavMenuItem.create(391, getString(R.string.t_AppBibliotecadDeLeis),
                        "",true, false, this),
                NavMenuItem.create(392, getString(R.string.t_AppLeisDasSa),
                        "", true, false, this),
                NavMenuItem.create(393, getString(R.string.t_AppLeisTrabalhistas),
                        "", true, false, this),
                NavMenuItem.create(394, getString(R.string.t_AppLeisCodigoDefesaConsumidor),
                        "", true, false, this),
                NavMenuItem.create(395, getString(R.string.t_AppLeisRJU),
                        "", true, false, this),
                NavMenuItem.create(396, getString(R.string.t_AppLeisCodigoNacionaDeTransito),
                        "", true, false, this),
                NavMenuItem.create(397, getString(R.string.t_AppLeisDoEstatutoDoIdoso),
                        "", true, false, this),
                NavMenuItem.create(398, getString(R.string.t_AppLeisCodigoCivilBrasileiro),
                        "",true, false, this),
                NavMenuItem.create(399, getString(R.string.t_AppLeisCodigoPenalBrasileiro),
                        "",true, false, this),

                NavMenuSection.create(400, area[6]), //Aplicativos Extras
                NavMenuItem.create(401, getString(R.string.t_AppQuizLeisConcurso),
                        "",true, false, this),
                NavMenuItem.create(402, getString(R.string.t_AppQuizLeis),
                        "",true, false, this),
                NavMenuItem.create(403, getString(R.string.t_AppGuiaDoArduino),
                        "",true, false, this),
                NavMenuItem.create(404, getString(R.string.t_AppRioTurismo),
                        "",true, false, this),
                NavMenuItem.create(405, getString(R.string.t_AppSpTurismo),
                        "",true, false, this),

                NavMenuSection.create(500, area[3]), //Configuracoes
                NavMenuItem.create(501, getString(R.string.t_sobre),
                        "navdrawer_frinds", true, true, this),
                NavMenuItem.create(503, getString(R.string.t_sair),
                        "navdrawer_frinds", true, false, this)
        } ;

        // The adapter wraps the same array, so getItem(position) in updateFragment returns
        // menu[position].
        NavDrawerAdapter nda = new NavDrawerAdapter(this, R.layout.navdrawer_item, menu);

        drawerList.setAdapter(nda);
        drawerList.setSelector(R.drawable.navdrawer_listselector);
        // Each tap forwards its list position to updateFragment.
        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        // Must precede the getSupportActionBar calls below, which need the toolbar installed as
        // the action bar.
        setSupportActionBar(toolbar);

        // Ties the drawer to the toolbar's navigation icon. On open and on close the options menu
        // is invalidated, so onCreateOptionsMenu and onPrepareOptionsMenu run again.
        actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }
            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };

        // Registers the toggle so it receives the drawer's open, close and slide events.
        drawer.setDrawerListener(actionBarDrawerToggle);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

    }//initDrawer()

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_principal, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the drawer indicator is enabled, the toggle consumes taps on the home icon itself
        // and the switch below is not reached.
        if (actionBarDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        switch (item.getItemId()) {

            case android.R.id.home:
                // Fallback for a home tap the toggle did not consume. With the indicator enabled
                // it flips the drawer open or closed; otherwise it returns to the home screen.
                if (actionBarDrawerToggle.isDrawerIndicatorEnabled()) {
                    if (drawer.isDrawerOpen(drawerList)) {
                        drawer.closeDrawer(drawerList);
                    } else {
                        drawer.openDrawer(drawerList);
                    }
                } else {
                    updateFragment(0);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }

    }

    /************OnItemClick**********/
    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position is an index into menu, not an id; updateFragment does the translation.
            updateFragment(position);
        }
    }

    /*OnItemClick*/
    public void updateFragment(int position) {
        // Reads the entry's id first, so even a tap on a section header sets idMenu, to a header
        // id that matches no branch below.
        idMenu = ((NavDrawerItem) drawerList.getAdapter().getItem(position)).getId();

        Fragment fragment = null;
        FragmentManager fragmentManager = null;


        // Position 0 means home. For example, at startup position 0 holds section 200, so idMenu
        // is first 200, then forced to 0 and PrincipalFragment is chosen. No branch in the chain
        // below matches 0, so the home fragment survives to the commit.
        if (position == 0) {
            idMenu = 0;
            actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            setTitle( getResources().getString(R.string.app_name));
            fragment = new PrincipalFragment();
        }

        // Built on every call but started only for the law entries 351 and 352.
        Intent MostraLeis = new Intent(getApplicationContext(), MostraLei.class);
        // Filled only for 602 and 603, which share CalculoValeAlimentacaoRefeicao and pass
        // "formulario" as "1" or "2" to choose the form.
        Bundle args = new Bundle();

        // Each id takes at most one branch of this chain. Ids 332 and 502 have empty branches and
        // only close the drawer. Several calculation ids (201, 202, 203, 205, 206, 213) all open
        // CalculoGeral.
        if ( idMenu == 331) {
            fragment = new TabelaFinanceira();
        }
        else if (idMenu == 332) {
        }
        else if ( idMenu == 333 ) {fragment =  new TabelaFinanceiraPLR(); }
        else if ( idMenu == 334 ) {fragment =  new TabelaFinanceiraSalarioMinimo();}
        else if ( idMenu == 335 ) {fragment =  new TabelaFinanceiraSalarioMinimoDomesticas();}
        else if ( idMenu == 336 ) {fragment =  new TabelaCalendarioPis();}
        else if ( idMenu == 337 ) {fragment =  new TabelaInsalubridade();}
        else if ( idMenu == 338 ) {fragment =  new TabelaDeIncidencia();}
        else if (idMenu == 339) { fragment = new TabelaDeFeriados(); }

        else if (idMenu == 201) { fragment = new CalculoGeral(); }
        else if (idMenu == 202) { fragment = new CalculoGeral(); }
        else if (idMenu == 203) {fragment = new CalculoGeral();}
        else if (idMenu == 204) { fragment = new CalculoAumento(); }
        else if (idMenu == 205) { fragment = new CalculoGeral(); }
        else if (idMenu == 206) { fragment = new CalculoGeral();}
        else if (idMenu == 207) { fragment = new CalculoDecimoTerceiro();}
        else if (idMenu == 208) {fragment = new CalculoVale();}
        else if (idMenu == 209) {fragment = new CalculoSeguroDesemprego();}
        else if (idMenu == 210) {fragment = new CalculoSaldoFGTS();}
        else if (idMenu == 211) {fragment = new CalculoPIS();}
        else if (idMenu == 212) {fragment = new CalculoPensao();}
        else if (idMenu == 213) {fragment = new CalculoGeral();}

        else if (idMenu == 601) {fragment = new CalculoMediaSalarial();}
        else if (idMenu == 602) {fragment = new CalculoValeAlimentacaoRefeicao();   args.putSerializable("formulario", "1"); fragment.setArguments(args);}
        else if (idMenu == 603) {fragment = new CalculoValeAlimentacaoRefeicao();   args.putSerializable("formulario", "2"); fragment.setArguments(args);}
        else if (idMenu == 604) {fragment = new CalculoTempoDeTrabalho();}

        else if (idMenu == 301) { fragment = new RescisaoParte1(); }

        else if (idMenu == 351) {
            // Asset file name that MostraLei opens through the "documento_lei" extra.
            MostraLeis.putExtra("documento_lei",  "DL5452.txt");
            startActivity(MostraLeis);
        }
        else if (idMenu == 352) {
            MostraLeis.putExtra("documento_lei","LEI13467.txt");
            startActivity(MostraLeis);
        }

        else if (idMenu == 361) { //Calculo de Seguro Desemprego
            // Opens an external page with ACTION_VIEW. No fragment is set, so the current screen
            // stays underneath.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://portal.mte.gov.br/seg_desemp/seguro-desemprego-formal-2.htm")));
        }

        /*Chama aplicativos */
        else if (idMenu == 391) { appName = "br.cap.sistemas.bibliotecadeleis"; }
        else if (idMenu == 392) { appName = "br.cap.sistemas.leisdasSA"; }
        else if (idMenu == 393) { appName = "br.cap.sistemas.leistrabalhistas"; }
        else if (idMenu == 394) { appName = "br.cap.sistemas.leisdocodigodefesaconsumidor"; }
        else if (idMenu == 395) { appName = "br.cap.sistemas.leisdoregimejuridicounico"; }
        else if (idMenu == 396) { appName = "br.cap.sistemas.leisdetransito"; }
        else if (idMenu == 397) { appName = "br.cap.sistemas.leisdoestatutodoidoso"; }
        else if (idMenu == 398) { appName = "br.cap.sistemas.leiscodigocivil"; }
        else if (idMenu == 399) { appName = "br.cap.sistemas.leisdocodigopenal"; }
        else if (idMenu == 401) { appName = "br.cap.sistemas.quiz.concurso"; }
        else if (idMenu == 402) { appName = "br.cap.sistemas.quiz.leis"; }
        else if (idMenu == 404) { appName = "br.sis.android.rioturismo"; }
        else if (idMenu == 405) { appName = "br.sis.android.spturismo"; }
        else if (idMenu == 403) {appName = "br.com.capsistemas.guiaarduino";}

        /* Configurações */
        else if (idMenu == 501) {
            // The about screen is a separate activity, so the content frame is left unchanged.
            Intent i = new Intent(getApplicationContext(), SobreActivity.class);
            startActivity(i);
        }
        else if (idMenu == 502) {
        }
        else if (idMenu == 503) {
            // Ends the activity, but the rest of this method still runs, closing the drawer and
            // checking the item.
            finish();
        }


        // Tries the store app's market scheme first. If no activity can handle it,
        // ActivityNotFoundException switches to the web listing for the same package.
        if( appName != "" ) {    //Chama Aplicativo
            try{
                Intent outrolink = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName));
                startActivity(outrolink);
            }
            catch(ActivityNotFoundException e){
                Intent outrolink = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+ appName));
                startActivity(outrolink);
            }
            // Evita reabrir a loja ao selecionar outro item do menu
            appName = "";
        }

        // fragment stays null for activity, web, store and exit entries, leaving the current
        // fragment in place. replace is not added to the back stack, so Back is handled by
        // onBackPressed rather than the FragmentManager.
        if (fragment != null) {
            fragmentManager = getSupportFragmentManager();

            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, fragment);
            ft.commit();
        }

        // Runs for every position, including the home load at startup, so the drawer ends closed
        // and the tapped row shows as checked.
        drawer.closeDrawer(drawerList);  /* update selected item */
        drawerList.setItemChecked(position, true);

        }//uptedateFragment


    @Override
    public void setTitle(CharSequence title) {
        // Stores the title and pushes it to the support action bar. It needs setSupportActionBar
        // to have run, as it has once initDrawer finishes.
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }



    /*onBackPressed*/
    @Override
    public void onBackPressed() {
        Log.i(TAG, "Back key pressed");
        // With any non-zero idMenu, Back shows home first. For example, from id 208 one Back loads
        // PrincipalFragment and sets idMenu to 0, and a second Back finishes.
        if(idMenu != 0){
            updateFragment(0);
            // Re-syncs the toggle icon after returning home.
            seta_botao();
        } else {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Kept so that Back still returns home from the screen restored after recreation.
        outState.putInt("idMenu", idMenu);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncing here, after the drawer has restored its state, keeps the toggle icon matching
        // whether the drawer is open.
        seta_botao();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle has to be told of configuration changes so its icon stays correct.
        actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Only wraps syncState, which matches the toggle icon to the drawer's current open or closed
     * state.
     */
    private void seta_botao() {
        actionBarDrawerToggle.syncState();
    }

}//.Fim
