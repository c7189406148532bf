// Hefe: edge burn, a colour curve, gradient metal and soft light.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D inputImageTexture2;
uniform sampler2D inputImageTexture3;
uniform sampler2D inputImageTexture4;
uniform sampler2D inputImageTexture5;
uniform float strength;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  vec3 edge = texture2D(inputImageTexture2, uv).rgb;
  color = color * edge;
  color = vec3(texture2D(inputImageTexture3, vec2(color.r, 0.16666)).r,
               texture2D(inputImageTexture3, vec2(color.g, 0.5)).g,
               texture2D(inputImageTexture3, vec2(color.b, 0.83333)).b);
  vec3 metal = texture2D(inputImageTexture4, vec2(dot(color, vec3(0.299, 0.587, 0.114)), 0.5)).rgb;
  color = mix(color, metal, 0.1);
  color = vec3(texture2D(inputImageTexture5, vec2(color.r, 0.16666)).r,
               texture2D(inputImageTexture5, vec2(color.g, 0.5)).g,
               texture2D(inputImageTexture5, vec2(color.b, 0.83333)).b);
  gl_FragColor = vec4(mix(c.rgb, clamp(color, 0.0, 1.0), strength), c.a);
}
