/*
 * Enumerates the four enchanted books the plugin hands out, pairing each config section id with an
 * Enchantment instance. Name, lore and item list are read from the plugin config when the enum
 * class first initialises. The plugin must therefore already be loaded at that point, and later
 * config reloads do not change these values. getEnchant decodes the persistent-data tag written by
 * the give command.
 */
package wtf.n1zamu.enchants.enchants;

import java.util.List;
import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

import wtf.n1zamu.enchants.NEnchants;
import wtf.n1zamu.enchants.enchants.impl.DrillEnchant;
import wtf.n1zamu.enchants.enchants.impl.LightnerEnchant;
import wtf.n1zamu.enchants.enchants.impl.StealerEnchant;
import wtf.n1zamu.enchants.enchants.impl.TelepationEnchant;

public enum CustomEnchantment implements Listener {

    LIGHTNER_BOOK("lightner", new LightnerEnchant(NamespacedKey.minecraft("lightner"))),
    STEALER_BOOK("stealer", new StealerEnchant(NamespacedKey.minecraft("stealer"))),
    DRILL_BOOK("drill", new DrillEnchant(NamespacedKey.minecraft("drill"))),
    TELEPATION_BOOK("telepation", new TelepationEnchant(NamespacedKey.minecraft("telepation")));

    private final String name;
    private final String metaId;
    private final List<String> desc;
    private final List<String> items;
    private final Enchantment enchantment;

    /**
     * Example: metaId "lightner" reads lightner.name, lightner.lore and lightner.items; a missing
     * key yields a null name or an empty list.
     */
    CustomEnchantment(String metaId, Enchantment enchantment) {
        this.name = NEnchants.getPlugin(NEnchants.class).getConfig().getString(metaId + ".name");
        this.desc = NEnchants.getPlugin(NEnchants.class).getConfig().getStringList(metaId + ".lore");
        this.items = NEnchants.getPlugin(NEnchants.class).getConfig().getStringList(metaId + ".items");
        this.metaId = metaId;
        this.enchantment = enchantment;
    }

    public String getMetaId() {
        return metaId;
    }

    public String getName() {
        return name;
    }

    public List<String> getDesc() {
        return desc;
    }

    public List<String> getItems() {
        return items;
    }

    public Enchantment getEnchantment() {
        return enchantment;
    }

    /**
     * Only the given constant's tag is checked: passing DRILL_BOOK looks up minecraft:drill and
     * returns null when that key is absent, even if another book's tag is present. A stored value
     * that is not a constant name makes valueOf throw IllegalArgumentException.
     */
    public static CustomEnchantment getEnchant(ItemStack itemStack, CustomEnchantment customEnchantment) {
        ItemMeta meta = itemStack.getItemMeta();
        String name = meta.getPersistentDataContainer().get(
                Objects.requireNonNull(NamespacedKey.minecraft(customEnchantment.getMetaId())), PersistentDataType.STRING);

        if (name == null) return null;

        return CustomEnchantment.valueOf(name);
    }

}
